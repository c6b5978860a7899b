/*
 * Holds the payment checkout screen's Compose state and runs its network flows in viewModelScope.
 * Creation starts three coroutines: one requests a GUID and only traces errors, one loads stored
 * user data, and one fetches the IMS cookie. The cookie coroutine passes each result to the
 * success, failure and loading action classes, which write _imsCookieState themselves. Later calls
 * launch flows for payment methods, the e-wallet config, a Google Pay payment and payment init,
 * while the find helpers pick single payments out of a method response. Most states pair a private
 * mutable holder with a read-only State view.
 */
package app.claims2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.PaymentFlowFactory
import app.checkout.requests.UserDataSource
import app.checkout3.ContactFormState
import app.checkout3.DeliveryFormState
import app.checkout3.PaymentState
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.payment.gpay.GooglePayConfigState
import app.screen.compose.handleDataState
import app.session2.SessionSupplier
import app.shipping.cpc.PaymentInitializer
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse
import com.galberio.mobile.android.payment.gpay.model.GooglePayConfig
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse
import ims.StartupModelHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment2.PaymentService
import tracing.TraceContext

/**
 * Every network call goes through one of the injected use cases. Their results reach the UI only
 * through the State properties below or through trace entries.
 */
open class PaymentCheckoutViewModel(
    private val getGUIDUseCase: PaymentFlowFactory,
    private val getUserData: UserDataSource,
    handle: SavedStateHandle,
    private val getPaymentMethodUseCase: CountryFetcher,
    private val getPaymentMethodByCountryUseCase: CountryLookup,
    private val paymentInitAndStoreUseCase: PaymentInitializer,
    internal val startupRetrieveIMSCookieUseCase: SessionSupplier,
    private val getGooglePayUseCase: PaymentService
): ViewModel() {
    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataState: State<UserDataPreference> = _userDataState

    private val _profileState = mutableStateOf(ResourceState(PaymentState()))
    val profileState: State<ResourceState<PaymentState>> = _profileState

    // GPay Config
    val _googlePayResponseState = mutableStateOf(GooglePayPaymentResponse())
    val googlePayResponseState: State<GooglePayPaymentResponse> = _googlePayResponseState
    private val _googlePayConfigState = mutableStateOf(GooglePayConfig())
    val googlePayConfigState: State<GooglePayConfig> = _googlePayConfigState

    // EWallet
    private val _eWalletConfigState = mutableStateOf(EWalletConfigResponse())
    val eWalletConfigState: State<EWalletConfigResponse> = _eWalletConfigState

    private val _googlePayState = mutableStateOf(ResourceState(GooglePayConfigState()))
    val googlePayState: State<ResourceState<GooglePayConfigState>> = _googlePayState

    private val _selectedCardState = mutableStateOf(ResourceState(PaymentStoreResponseState()))
    @JvmField val selectedCardState: MutableState<ResourceState<PaymentStoreResponseState>> = _selectedCardState
    @JvmField val selectedCardSnapshot: State<ResourceState<PaymentStoreResponseState>> = _selectedCardState

    private val _cardFormState = mutableStateOf(ResourceState(ContactFormState()))
    val cardFormState: State<ResourceState<ContactFormState>> = _cardFormState

    private val _defaultPaymentState = mutableStateOf(Payment())
    val defaultPaymentState: State<Payment> = _defaultPaymentState

    private val _selectedPaymentState = mutableStateOf(Payment())
    val selectedPaymentState: State<Payment> = _selectedPaymentState

    /**
     * Starts at a fixed resource ID and changes only through setTitleResId. An Int state holds the
     * value without boxing.
     */
    private val _titleResIdState = mutableIntStateOf(2131822781)
    val titleResIdState: IntState = _titleResIdState

    val _cardNumberState = mutableStateOf("")
    val cardNumberState: State<String> = _cardNumberState

    /**
     * This is a plain property, not Compose state, so assigning it does not trigger recomposition.
     */
    var pendingError: String? = null

    /**
     * Replaced on a successful loadPaymentMethods and emptied again by resetEWalletState.
     */
    private val _eWalletState = mutableStateOf(ResourceState(DeliveryFormState()))
    val eWalletState: State<ResourceState<DeliveryFormState>> = _eWalletState

    // Also written by the IMS cookie actions
    internal val _imsCookieState =
        mutableStateOf(ResourceState(StartupModelHolder()))
    /**
     * Every action and resateImsCookieState build the new value from a copy of the current one,
     * with only the StartupModelHolder replaced.
     */
    val imsCookieState: State<ResourceState<StartupModelHolder>> = _imsCookieState

    private val _configurationState = mutableStateOf(ConfigurationResponse())
    val configurationState: State<ConfigurationResponse> = _configurationState

    /**
     * The three launches run concurrently in no guaranteed order. They are cancelled with
     * viewModelScope when the view model is cleared.
     */
    init {

        viewModelScope.launch {
            // Only errors are acted on, traced with the resource message or "Network Error" under
            // get_guid. An emission whose data or dataState is null skips handleDataState
            // entirely.
            getGUIDUseCase.execute().collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = {},
                    onError = {
                        TraceContext.getInstance()?.logError(
                            resource.message ?: "Network Error", "get_guid"
                        )
                    },
                    onLoading = {}
                )
            }
        }


        viewModelScope.launch {
            // Until loadUserData returns, readers of userDataState see a default
            // UserDataPreference.
            _userDataState.value = getUserData.loadUserData()
        }


        viewModelScope.launch {
            // A fresh set of action objects is built for each emission, so each callback holds the
            // resource that produced it rather than a later one.
            startupRetrieveIMSCookieUseCase.execute().collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = ImsCookieSuccessAction(resource, this@PaymentCheckoutViewModel),
                    onError = ImsCookieFailureAction(resource, this@PaymentCheckoutViewModel),
                    onLoading = ImsCookieLoadingAction(resource, this@PaymentCheckoutViewModel)
                )
            }
        }
    }

    /**
     * Resets the cookie holder to an empty StartupModelHolder while keeping the surrounding
     * ResourceState values.
     */
    fun resateImsCookieState(){
        _imsCookieState.value = imsCookieState.value.copy(StartupModelHolder())
    }

    /**
     * Looks for payments of type UPSAcct, ignoring case. A single match is returned whether or not
     * it is default; among several, the first one marked default wins. Example: three matches with
     * only the second default return the second, and two with neither default return null.
     */
    fun findUpsAccountPayment(paymentMethods: GetPaymentMethodResponse): Payment? {
        try {
            val payments = paymentMethods.payments
            // A null or empty list falls straight through to return null.
            if (!payments.isNullOrEmpty()) {
                val filterUpsCards =
                    payments.filter { it.type.equals("UPSAcct", ignoreCase = true) }

                if (filterUpsCards.size == 1) {
                    return filterUpsCards.first()
                }

                for (payment in filterUpsCards) {
                    if (payment.default) {
                        return payment
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the scan is printed, and the method then returns null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the first payment that is both default and of type Card, ignoring case. A default
     * UPSAcct that comes before a default card is skipped, so the card is returned.
     */
    fun findDefaultCardPayment(paymentMethods: GetPaymentMethodResponse): Payment? {
        try {
            val payments = paymentMethods.payments
            if (!payments.isNullOrEmpty()) {
                for (payment in payments) {
                    if (payment.default) {
                        if (payment.type.equals("Card", ignoreCase = true)
                        ) {
                            return payment
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun loadPaymentMethods(
        country: String,
        currency: String
    ): Job {
        // Returns the Job so the caller can cancel or join the load. On success, _eWalletState
        // becomes a DeliveryFormState wrapping the payment method response and carrying the
        // emitted dataState. The !! counts on resource.data still being non-null, as it was when
        // the ?. chain reached handleDataState. Errors are traced under get_payment_methods.
        return viewModelScope.launch {
            getPaymentMethodUseCase.execute(country, currency).collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = { _eWalletState.value = ResourceState(DeliveryFormState(resource.data?.paymentMethodResponse).apply { dataState = resource.data!!.dataState }) },
                    onError = {
                        TraceContext.getInstance()?.logError(
                            resource.message ?: "Network Error", "get_payment_methods"
                        )
                    },
                    onLoading = {}
                )
            }
        }
    }

    fun loadEWalletConfig(country: String): Job {
        return viewModelScope.launch {
            // Any emission with non-null data overwrites the stored config, whatever its
            // dataState. Emissions without data keep the previous config.
            getGooglePayUseCase.getEWalletConfig(country).collect { resource ->
                resource.data?.let { config ->
                    _eWalletConfigState.value = config
                }
            }
        }
    }

    fun loadPaymentMethodsForCountry(requesterCountry: String): Job {
        return viewModelScope.launch {
            // Successful results are not stored here. Only errors are traced, under the same
            // get_payment_methods name that loadPaymentMethods uses.
            getPaymentMethodByCountryUseCase.execute(requesterCountry).collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = {},
                    onError = {
                        TraceContext.getInstance()?.logError(
                            resource.message ?: "Network Error", "get_payment_methods"
                        )
                    },
                    onLoading = {}
                )
            }
        }
    }

    fun saveNewCard(newCard: SavedCardModel) {
        viewModelScope.launch {
            // The flow is collected only so that the card operation runs. Every emitted value is
            // ignored and no state changes.
            getPaymentMethodUseCase.executeCardOperation(newCard).collect {
            }
        }
    }

    fun resetCardForm() {
        // Each reset keeps the current ResourceState wrapper and swaps in an empty form, card or
        // delivery state.
        _cardFormState.value = cardFormState.value.copy(ContactFormState())
    }

    fun clearSelectedCard() {
        _selectedCardState.value = selectedCardState.value.copy(PaymentStoreResponseState())
    }

    fun resetEWalletState() {
        _eWalletState.value = eWalletState.value.copy(DeliveryFormState())
    }

    fun setTitleResId(resId: Int) {
        // Writing intValue recomposes whatever reads titleResIdState.
        _titleResIdState.intValue = resId
    }

    fun selectPayment(card: Payment) {
        // Stores the payment as given. defaultPaymentState is separate and left unchanged.
        _selectedPaymentState.value = card
    }

    /**
     * Returns the first payment whose type is PAYPAL in any case, whether or not it is default. A
     * null or empty list, or an exception, gives null.
     */
    fun findPayPalPayment(paymentMethods: GetPaymentMethodResponse): Payment? {
        try {
            val payments = paymentMethods.payments
            if (!payments.isNullOrEmpty()) {
                for (payment in payments) {
                    if (payment.type.equals("PAYPAL", ignoreCase = true)
                    ) {
                        return payment
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun submitGooglePayPayment(
        appId: String,
        userId: String,
        iobb: String,
        amount: Double,
        currency: String,
        data: Payment
    ) {
        // Launched without returning the Job, so callers cannot wait for or cancel it. Success is
        // ignored, and errors are traced under map_token_to_guid.
        viewModelScope.launch {
            getGooglePayUseCase.createPayment(
                appId,
                userId,
                iobb,
                amount,
                currency,
                data
            ).collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = {},
                    onError = {
                        TraceContext.getInstance()?.logError(
                            resource.message ?: "Network Error", "map_token_to_guid"
                        )
                    },
                    onLoading = {}
                )
            }
        }

    }

    fun submitPaymentInit(
        appId: String,
        userId: String,
        iobb: String,
        totalCharge: String,
        currency: String,
        data: Payment,
        cardNumber: String
    ) {
        // On success, DeliverySuccessUpdate receives this resource and this view model, and errors
        // are traced under store_payment_methods. As with submitGooglePayPayment, no Job is
        // returned.
        viewModelScope.launch {
            // totalCharge and currency are not passed on to the use case
            paymentInitAndStoreUseCase.initialize(
                appId,
                userId,
                iobb,
                data,
                cardNumber
            ).collect { resource ->
                resource.data?.dataState?.handleDataState(
                    onSuccess = DeliverySuccessUpdate(resource, this@PaymentCheckoutViewModel),
                    onError = {
                        TraceContext.getInstance()?.logError(
                            resource.message ?: "Network Error", "store_payment_methods"
                        )
                    },
                    onLoading = {}
                )
            }
        }
    }

    companion object {
        /**
         * Callable without a view model instance. The label is embedded in the event name, so
         * "Card" logs "Payment Option Selected (Card)", and nothing is logged when getInstance
         * returns null.
         */
        fun logPaymentOptionSelected(label: String) {
            TraceContext.getInstance()?.logEvent("Payment Option Selected ($label)")
        }
    }
}
