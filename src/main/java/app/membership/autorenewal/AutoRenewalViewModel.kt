package app.membership.autorenewal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.claims2.PaymentCheckoutViewModel
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.PaymentFlowFactory
import app.checkout.requests.UserDataSource
import app.autorenew.AutoRenewSaveAction
import app.enrollment.EnrollmentRepository
import app.membership.EditAutoRenewalState
import app.screen.compose.DataState
import app.session2.SessionSupplier
import app.shipping.cpc.PaymentInitializer
import payment2.PaymentService
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch

class AutoRenewalViewModel(
    val editAutoRenewalUseCase: EnrollmentRepository,
    getGUIDUseCase: PaymentFlowFactory,
    getUserData: UserDataSource,
    getPaymentMethodByCountryUseCase: CountryLookup,
    handle: SavedStateHandle,
    getPaymentMethodUseCase: CountryFetcher,
    paymentInitAndStoreUseCase: PaymentInitializer,
    startupRetrieveIMSCookieUseCase: SessionSupplier,
    getGooglePayUseCase: PaymentService
) : PaymentCheckoutViewModel(
    getGUIDUseCase = getGUIDUseCase,
    getUserData = getUserData,
    handle = handle,
    getPaymentMethodUseCase = getPaymentMethodUseCase,
    getPaymentMethodByCountryUseCase = getPaymentMethodByCountryUseCase,
    paymentInitAndStoreUseCase = paymentInitAndStoreUseCase,
    startupRetrieveIMSCookieUseCase = startupRetrieveIMSCookieUseCase,
    getGooglePayUseCase = getGooglePayUseCase
) {

    val dialogState = mutableStateOf(EditAutoRenewalState())

    val isLoading = mutableStateOf(false)

    val autoRenewalEnabledState = mutableStateOf(false)

    // Same state object as autoRenewalEnabledState
    val isAutoRenewalEnabled = autoRenewalEnabledState

    /**
     * Whether the screen shows its notice that the membership does not renew by itself: when the
     * membership it opened for (the route's autoRenewalStatus) has auto-renewal off.
     */
    val showAutoRenewNotice = mutableStateOf(handle.get<Boolean>("autoRenewalStatus") == false)

    /** The membership the screen shows; the switch-off saves it with the flag cleared. */
    var membership: PreferencesDataModel? = null

    /** Saves [model] with auto-renewal on (the flag the save sends is [isAutoRenewalEnabled]). */
    suspend fun enableAutoRenewal(model: PreferencesDataModel) {
        membership = model
        isAutoRenewalEnabled.value = true
        AutoRenewSaveAction(this, model).save()
    }

    /** Saves the membership the screen shows with auto-renewal off. */
    suspend fun disableAutoRenewal() {
        isAutoRenewalEnabled.value = false
        AutoRenewSaveAction(this, membership).save()
    }


    init {
        viewModelScope.launch {
            // Country configuration is loaded and awaited first because the payment-method lookup
            // depends on its result.
            val configurationResult = loadEWalletConfig("US")
            configurationResult.join()
            // Payment methods for the same country are fetched only when the wallet state reached
            // SUCCESS; otherwise the launch ends without loading them.
            if (eWalletState.value.data.dataState == DataState.SUCCESS) {
                loadPaymentMethodsForCountry("US").join()
            }
        }
    }
}
