/*
 * Screen state for payment confirmation: the initial value plus three swappable functions, two
 * mapping that value to string resource IDs and one deciding whether the payment section shows.
 * Every field has a default, and only initialValue can be reassigned.
 */
package paymentconfirmation

import app.ui.delivery.ScreenEventCallback
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

data class PaymentConfirmationUserState(
    var initialValue: PaymentConfirmationInitialValue = PaymentConfirmationInitialValue(),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val changeDeliveryOptionText: (PaymentConfirmationInitialValue) -> Int = ScreenEventCallback(1) as (PaymentConfirmationInitialValue) -> Int,
    val replayOptionText: (PaymentConfirmationInitialValue) -> Int = PaymentConfirmationTitleFunction(),
    val shouldShowPaymentSection: (String, Boolean, Int) -> Boolean = PaymentConfirmationFlagFunction(),
)
