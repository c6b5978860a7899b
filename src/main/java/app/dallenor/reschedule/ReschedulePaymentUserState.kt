/*
 * Holds the reschedule payment screen's state on top of CheckoutState: the DalleNor data, an
 * analytics helper, resource states for each request, Compose states for card selection and
 * dialogs, and the handlers the screen calls. Constructor properties take part in equals and copy,
 * while everything declared in the body does not. A copy reuses the same apiDate MutableState
 * object, so the copy and the original read and write one value.
 */
package app.dallenor.reschedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.Payment
import paymentdata.PaymentStoreData
import paymentmethods.PaymentMethodsResponse
import app.checkout3.CheckoutState
import app.checkout3.ResourceState
import app.hold.DalleNorAnalytics
import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData

data class ReschedulePaymentUserState(
    var dalleNorData: DalleNorData = DalleNorData(),
    var dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics(),
    var saveRescheduleState: ResourceState<SaveRescheduleState> =
        ResourceState(SaveRescheduleState()),
    val apiDate: MutableState<String> = mutableStateOf(""),
    var chargeAndPaymentRequestState: ResourceState<BaseState> =
        ResourceState(BaseState())
) : CheckoutState() {
    /**
     * From here on, copy() resets these body properties to the defaults written here, and equals
     * ignores them.
     */
    var userPreferenceState: UserDataPreference = UserDataPreference()
    var selectedPaymentMethod: MutableState<Payment?> = mutableStateOf(null)
    var onPaymentMethodSelected: (Payment) -> Unit = {}
    var onAddPaymentMethod: () -> Unit = {}
    var showAddPaymentSheet: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts at -1, which lies outside every list index.
     */
    var selectedCardIndex: MutableIntState = mutableIntStateOf(-1)
    var showRemoveCardDialog: MutableState<Boolean> = mutableStateOf(false)
    var onRemoveCard: (Int) -> Unit = {}
    var onDismissRemoveCardDialog: () -> Unit = {}
    var paymentMethodsState: ResourceState<PaymentMethodsResponse> = ResourceState(PaymentMethodsResponse())
    var removeCardState: ResourceState<PaymentStoreData> = ResourceState(PaymentStoreData())
    var onSubmitPayment: (DalleNorData, String) -> Unit = { _, _ -> }
    var onRetry: () -> Unit = {}
    var showErrorDialog: MutableState<Boolean> = mutableStateOf(false)
    var onDismissErrorDialog: () -> Unit = {}
    var submitPaymentState: ResourceState<PaymentStoreData> = ResourceState(PaymentStoreData())

    /** The reschedule's answer, under the name the view model gives it. */
    var rescheduleState: ResourceState<SaveRescheduleState>
        get() = saveRescheduleState
        set(value) { saveRescheduleState = value }

    /** The amount still to pay for the reschedule. */
    val checkoutErrorState = CheckoutErrorState()

    /**
     * remainingBalance starts at "0.00", the same text getCharges returns when no charge amount is
     * present.
     */
    class CheckoutErrorState(var remainingBalance: String = "0.00")
}
