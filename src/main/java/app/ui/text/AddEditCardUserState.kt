package app.ui.text

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import ims.PaymentStoreHolder
import kotlin.Pair
import state.MutableState
import state.StateFactory

/** An UI state type for the Payment Management UI. */
internal data class AddEditCardUserState(
    val addEditCardInitialSate: FieldStringBuilder = FieldStringBuilder(null),
    val cardNumberErrorState: MutableState<Boolean> = StateFactory.create(false),
    val expirationErrorState: MutableState<Pair<Boolean, Int>> =
        StateFactory.create(Pair(false, 2131822781)),
    val securityCodeErrorState: MutableState<Pair<Boolean, Int>> =
        StateFactory.create(Pair(false, 2131822781)),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val billingAddressState: MutableState<BillingAddress?> = StateFactory.create(null as BillingAddress?),
    val profileAddressState: MutableState<BillingAddress?> = StateFactory.create(null as BillingAddress?),
    val preventInvalidExpirationDateEntry: (String) -> String = CardUiFunction(0) as (String) -> String,
    val emptyBillingAddressAlertDialog: Boolean = false,
    val showCardNumberMask: MutableState<Boolean> = StateFactory.create(false),
    val isCardNumberFocused: MutableState<Boolean> = StateFactory.create(false),
    var addCardFrom: Int = 1,
    var countryCode: String = "",
    val getPaymentServiceApiState: CardPaymentScreen<PaymentStoreHolder> = CardPaymentScreen(PaymentStoreHolder(0)),
    val configuration: ConfigurationResponse? = null,
    var isFromOnboarding: MutableState<Boolean> = StateFactory.create(false)
)
