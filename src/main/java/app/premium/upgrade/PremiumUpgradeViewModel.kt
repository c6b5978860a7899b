package app.premium.upgrade

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.PaymentFlowFactory
import app.checkout.requests.UserDataSource
import app.claims2.PaymentCheckoutViewModel
import app.premium3.LocalizedFetcher
import app.premium3.PremiumRenewalSource
import app.premium3.PremiumUpgradeSource
import app.ralvabex.PremiumRenewalState
import app.ralvabex.RenewalEventHolder
import app.premium.PremiumRenewalResponse
import app.home.MultiAction
import com.galberio.mobile.android.util.Resource
import app.ralvabex.PremiumUpgradeState
import app.ralvabex.PromoCodeState
import app.screen.compose.DataState
import app.shipping.cpc.PaymentInitializer
import app.session2.SessionSupplier
import app.support.Logger2
import app.support.getTruncatedClassName
import app.userprefs2.UserPrefsRepository
import kotlinx.coroutines.launch
import payment2.PaymentService
import premium.enrollment.PremiumEnrollmentFeeData
import premium.repository.GarriRiaRepository
import premiumupgrade2.PremiumUpgradeTracker
import app.checkout3.ResourceState
import app.screen.compose.DataStateHolder as BaseState
/**
 * ViewModel holding the state of the Premium Upgrade screens and loading
 * the data they need.
 */
class PremiumUpgradeViewModel(
    val getUserDataUseCase: UserDataSource,
    val premiumEnrollmentFeeUseCase: GarriRiaRepository,
    val premiumUpgradeUseCase: PremiumUpgradeSource,
    val premiumRenewalUseCase: PremiumRenewalSource,
    val premiumPromoCodeUseCase: LocalizedFetcher,
    val appDataPrefUtil: UserPrefsRepository,
    getGUIDUseCase: PaymentFlowFactory,
    getUserData: UserDataSource,
    getPaymentMethodByCountryUseCase: CountryLookup,
    handle: SavedStateHandle,
    getPaymentMethodUseCase: CountryFetcher,
    paymentInitAndStoreUseCase: PaymentInitializer,
    startupRetrieveIMSCookieUseCase: SessionSupplier,
    getGooglePayUseCase: PaymentService
) : PaymentCheckoutViewModel(
    getGUIDUseCase,
    getUserData,
    handle,
    getPaymentMethodUseCase,
    getPaymentMethodByCountryUseCase,
    paymentInitAndStoreUseCase,
    startupRetrieveIMSCookieUseCase,
    getGooglePayUseCase
) {
    /**
     * Each screen state starts as a ResourceState wrapping an empty data object, so the UI never
     * sees null data before the first load.
     */
    private val _feeState: MutableState<ResourceState<PremiumEnrollmentFeeData>> = mutableStateOf(
        value = ResourceState(
            data = PremiumEnrollmentFeeData()
        ),
    )
    val feeState: State<ResourceState<PremiumEnrollmentFeeData>> get() = _feeState

    /**
     * Left public because FeeResponseHandler writes it directly from outside the class.
     */
    val _currencyCodeState: MutableState<String> = mutableStateOf("")
    val currencyCodeState: State<String> get() = _currencyCodeState

    private val _planState: MutableState<ResourceState<PremiumUpgradeState>> = mutableStateOf(
        value = ResourceState(
            data = PremiumUpgradeState()
        ),
    )
    val planState: MutableState<ResourceState<PremiumUpgradeState>> get() = _planState

    /**
     * Left public because MultiAction writes the renewal result directly from outside the class.
     */
    val _paymentMethodState: MutableState<ResourceState<PremiumRenewalState>> = mutableStateOf(
        value = ResourceState(
            data = PremiumRenewalState()
        ),
    )
    val paymentMethodState: State<ResourceState<PremiumRenewalState>> get() = _paymentMethodState

    private val _countryState: MutableState<ResourceState<PromoCodeState>> = mutableStateOf(
        value = ResourceState(
            data = PromoCodeState()
        ),
    )
    val countryState: MutableState<ResourceState<PromoCodeState>> get() = _countryState

    val _promoCodeState: MutableState<String> = mutableStateOf("")
    val promoCodeState: State<String> get() = _promoCodeState

    private val _isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * While this is empty, setInitialPrice also overwrites the displayed price.
     */
    private val _initialPriceSourceState = mutableStateOf<String>("")
    val initialPriceSourceState: MutableState<String> get() = _initialPriceSourceState

    val _paymentErrorState = mutableStateOf<String>("")
    val paymentErrorState: State<String> get() = _paymentErrorState

    /**
     * Last fee amount received; formatPrice returns it when a price string cannot be parsed.
     */
    private val _fallbackPriceState = mutableStateOf("")
    val fallbackPriceState: State<String> get() = _fallbackPriceState

    private val _priceState = mutableStateOf("")
    val priceState: MutableState<String> get() = _priceState


    /**
     * Left public because userPreferenceLoader writes it directly from outside the class.
     */
    val _checkoutState: MutableState<PremiumUpgradeTracker> = mutableStateOf(
        value = PremiumUpgradeTracker(),
    )
    val checkoutState: State<PremiumUpgradeTracker> get() = _checkoutState

    private val _submitInProgressState: MutableState<Boolean> = mutableStateOf(false)

    private val _promoResultState: MutableState<ResourceState<BaseState>> = mutableStateOf(
        value = ResourceState(
            data = BaseState()
        ),
    )
    val promoResultState: State<ResourceState<BaseState>> get() = _promoResultState

    /**
     * Public so SocialLoginCheckJob can write it; stays false until that job completes.
     */
    val _socialLoginState = mutableStateOf(false)
    val socialLoginState: State<Boolean> get() = _socialLoginState

    /** The member's enrollment number, which the upgrade and renewal requests name. */
    val communicationId: String? get() = userDataState.value.enrollmentNumber

    /** A renewal's answer: the renewed enrollment, published as the renewal state. */
    fun onRenewalSuccess(resource: Resource<RenewalEventHolder>) {
        val state = PremiumRenewalState(resource.data?.renewalEvent ?: PremiumRenewalResponse())
        state.applyDataState(DataState.SUCCESS)
        _paymentMethodState.value = ResourceState(state)
    }

    /** A renewal not yet answered: its state, without an answer. */
    fun onRenewalFailed(resource: Resource<RenewalEventHolder>) {
        _paymentMethodState.value = ResourceState(PremiumRenewalState().apply { applyDataState(resource.data?.dataState) })
    }

    /** A refused renewal: its message and code, reported. */
    fun onRenewalError(resource: Resource<RenewalEventHolder>) = MultiAction(1, this, resource).invoke()

    private val _renewalState = mutableStateOf(false)

    init {
        try {
            // A failure thrown while launching is logged and does not stop the remaining init
            // steps.
            viewModelScope.launch { userPreferenceLoader(this@PremiumUpgradeViewModel) }
        } catch (e: Exception) {
            Logger2.error(e::class.getTruncatedClassName(), e.message ?: "Unable to retrieve user data preference")
        }

        // The country configuration has to be loaded before the payment methods
        viewModelScope.launch {
            // The promo result shows LOADING for the whole country and payment-method sequence and
            // is reset to INITIAL afterwards, whether or not loading succeeded.
            _promoResultState.value = ResourceState(data = BaseState(dataState = DataState.LOADING))

            // The country code is fixed here rather than taken from the user's data.
            val countryCode = "US"
            // Awaited so the success check below sees the finished country state.
            loadEWalletConfig(countryCode).join()

            // Payment methods are only loaded once the country configuration succeeded
            if (eWalletState.value.data?.dataState == DataState.SUCCESS) {
                loadPaymentMethodsForCountry(countryCode).join()
            }

            _promoResultState.value = ResourceState(data = BaseState(dataState = DataState.INITIAL))
        }

        // Runs independently of the country loading above; no ordering between them.
        viewModelScope.launch { SocialLoginCheckJob(this@PremiumUpgradeViewModel).execute() }
    }

    /**
     * Formats price string to 2 decimal places; negative values are shown as 0.
     * Returns fallback price if the string can't be parsed.
     *
     * @param priceString Raw price string to format
     * @return Formatted price string with 2 decimals (e.g., "3.33")
     */
    fun formatPrice(priceString: String): String {
        // Any parse failure, including blank or non-numeric input, falls back to the last fee
        // amount.
        return try {
            // Negative values become 0; for example "-5" gives "0.00" and "3.333" gives "3.33".
            val price = priceString.toFloat().takeIf { it >= 0.0f } ?: 0.0f
            // A null Locale means no localization is applied, so the decimal separator stays a
            // dot.
            String.format(null, "%.2f", price)
        } catch (e: Exception) {
            fallbackPriceState.value
        }
    }

    /**
     * Stores the fallback initial price and, while no initial price source is set,
     * also uses it as the displayed price.
     *
     * @param initialPrice Price string to store
     */
    fun setInitialPrice(initialPrice: String) {
        // Always stored, even when the displayed price is kept, so formatPrice can fall back to
        // it.
        _fallbackPriceState.value = initialPrice
        if (_initialPriceSourceState.value.isEmpty()) {
            _priceState.value = initialPrice
        }
    }
}
