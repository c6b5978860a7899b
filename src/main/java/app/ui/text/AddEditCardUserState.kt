package app.ui.text

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import ims.PaymentStoreHolder
import kotlin.Pair
import androidx.compose.runtime.MutableState
import F0.y1_2 as StateFactory
/** An UI state type for the Payment Management UI. */
internal data class AddEditCardUserState(
    val addEditCardInitialSate: FieldStringBuilder = FieldStringBuilder(null),
    val cardNumberErrorState: MutableState<Boolean> = StateFactory.g(false),
    val expirationErrorState: MutableState<Pair<Boolean, Int>> =
        StateFactory.g(Pair(false, 2131822781)),
    val securityCodeErrorState: MutableState<Pair<Boolean, Int>> =
        StateFactory.g(Pair(false, 2131822781)),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val billingAddressState: MutableState<BillingAddress?> = StateFactory.g(null as BillingAddress?),
    val profileAddressState: MutableState<BillingAddress?> = StateFactory.g(null as BillingAddress?),
    val preventInvalidExpirationDateEntry: (String) -> String = CardUiFunction(0) as (String) -> String,
    val emptyBillingAddressAlertDialog: Boolean = false,
    val showCardNumberMask: MutableState<Boolean> = StateFactory.g(false),
    val isCardNumberFocused: MutableState<Boolean> = StateFactory.g(false),
    var addCardFrom: Int = 1,
    var countryCode: String = "",
    val getPaymentServiceApiState: CardPaymentScreen<PaymentStoreHolder> = CardPaymentScreen(PaymentStoreHolder(0)),
    val configuration: ConfigurationResponse? = null,
    var isFromOnboarding: MutableState<Boolean> = StateFactory.g(false)
)
