package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.checkout3.ContactFormState
import app.checkout3.DeliveryFormState
import app.checkout3.GetTempAccountState
import app.checkout3.PackageShipmentState
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.checkout3.ShipmentRatingState
import app.shipping.cpc.AccountSaver
import app.shipping.cpc.PaymentInitializer
import app.shipping.cpc.ShipPackageRepository
import app.shipping.cpc.TempAccountRepository
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import userdata.GetUserDataUseCase
import payment2.PaymentService
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.checkout.requests.CountryLookup

/**
 * The review-and-pay screen's view model (the callbacks of this package and app/actions name it
 * WelviNixSubmitter; ShipmentSubmitAction and some callbacks WelviNixSubmitter, ReviewAndPayContent
 * reviewstate.ReviewAndPayViewModel): the payment store's (card or Google Pay authorisation) answer
 * and the created shipment as the screen shows them; the callbacks put each answer's state,
 * message and error texts into it.
 */
class WelviNixSubmitter(
    val shipRepository: ShipPackageRepository,
    val updatePreferenceUseCase: AccountSaver,
    val getUserDataUseCase: GetUserDataUseCase,
    val paymentInitAndStoreUseCase: PaymentInitializer,
    val getGooglePayUseCase: PaymentService,
    val tempAccountRepository: TempAccountRepository,
    val paymentMethodsLookup: CountryLookup,
) : ViewModel() {
    @JvmField
    val mutablePaymentStoreState: MutableState<ResourceState<PaymentStoreResponseState>> =
        mutableStateOf(ResourceState(PaymentStoreResponseState()))

    @JvmField
    val paymentStoreState: State<ResourceState<PaymentStoreResponseState>> = mutablePaymentStoreState

    /** The ship request's answer (ShipCreatedHandler on success, ShipResultHandler on failure). */
    @JvmField
    val mutableShipmentState: MutableState<ResourceState<PackageShipmentState>> =
        mutableStateOf(ResourceState(PackageShipmentState()))

    @JvmField
    val shipmentState: State<ResourceState<PackageShipmentState>> = mutableShipmentState

    /** The temporary account (the payment's account for the shipment): loading, its answer or its failure. */
    @JvmField
    val tempAccountState: MutableState<ResourceState<GetTempAccountState>> = mutableStateOf(ResourceState(GetTempAccountState()))

    @JvmField
    val tempAccountStateFlow: State<ResourceState<GetTempAccountState>> = tempAccountState

    /** The signed-in user's stored data, as last loaded (paymentStateUpdateCoroutine). */
    val userPreferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())

    /** The screen's title; the one-time rate-and-pay flow (its title) keeps its own promo code rule. */
    val screenTitleRes: MutableState<Int> = mutableStateOf(R.string.review_and_pay)

    /** A promo code stored on this device, sent in the "Shipping Created" event. */
    var isPromotionalCodeLocalStored: String? = null

    val appliedOptions: MutableState<AppliedOptions> = mutableStateOf(AppliedOptions())

    /** The promo code typed on the screen; a card payment without one is stored under its card number. */
    var promoCode: String = ""

    /** The package, its addresses, service and shipper account as the ship entry handed them over. */
    val packageDetailsState: MutableState<ShipmentPackageDetails> = mutableStateOf(ShipmentPackageDetails())

    /** The payment the screen pays with, and the one-time card's own entry (isOneTimeCard, its number). */
    val selectedPaymentState: MutableState<Payment> = mutableStateOf(Payment())
    @JvmField
    val paymentState: MutableState<Payment> = mutableStateOf(Payment())
    var oneTimeCardNumber: String = ""

    /** The user's saved payment methods (contact form) and the payment types offered (delivery form). */
    val contactFormState: MutableState<ResourceState<ContactFormState>> = mutableStateOf(ResourceState(ContactFormState()))
    val deliveryFormState: MutableState<ResourceState<DeliveryFormState>> = mutableStateOf(ResourceState(DeliveryFormState()))

    /** The shipper account: the number chosen, the user's own account, and the shipper type ("1": none). */
    val upsNumberValue: MutableState<String> = mutableStateOf("")
    val upsAccountState: MutableState<String> = mutableStateOf("")
    var valroRenType: String = ""

    /** The shipment's reference and its e-mail notifications. */
    val referenceState: MutableState<String> = mutableStateOf("")
    var shippingNotification: ShippingNotificationModel? = null

    /** The shipment's rating on this screen (AnalyticsEventAction puts it here); its discount is the contract's. */
    @JvmField
    val shipmentRatingState: MutableState<ResourceState<ShipmentRatingState>> = mutableStateOf(ResourceState(ShipmentRatingState()))

    /** The pickup time of an end-of-day service or one without a ship time (ReviewAndPayLoader: endOfDayTime). */
    var defaultTime: String = ""

    /** Whether the paid shipment came from the shipment history's ship-again (the label page's analytics). */
    var hasSecondaryAccount: Boolean = false

    /** Loads the user's saved payment methods for [country] into [contactFormState]. */
    fun loadPaymentMethods(country: String) {
        viewModelScope.launch {
            paymentMethodsLookup(country).collect { resource ->
                val answer = resource.data
                val state = ContactFormState(answer?.paymentMethods)
                state.dataState = answer?.dataState
                state.message = answer?.message
                contactFormState.value = ResourceState(state)
            }
        }
    }

    /** The digital wallets offered in the user's country (Google Pay's settings), for the screen's Google Pay option. */
    val eWalletConfigState: MutableState<com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse> =
        mutableStateOf(com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse())

    /** Loads [eWalletConfigState] for [country]; only an answer with data replaces it (as the checkout's view model does). */
    fun loadEWalletConfig(country: String) {
        viewModelScope.launch {
            getGooglePayUseCase.getEWalletConfig(country).collect { resource -> resource.data?.let { eWalletConfigState.value = it } }
        }
    }

    /** Sends the reviewed and paid [request]; the answers land in [shipmentState]. */
    suspend fun createShipment(request: ShipPackageRequest) = coroutineScope {
        ShipRequestCollector(this@WelviNixSubmitter, request).invoke(this)
    }
}
