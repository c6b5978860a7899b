package app.membership.autorenewal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.claims2.PaymentCheckoutViewModel
import app.checkout.requests.CountryFetcher
import app.checkout.requests.CountryLookup
import app.checkout.requests.PaymentFlowFactory
import app.checkout.requests.UserDataSource
import app.enrollment.EnrollmentRepository
import app.membership.EditAutoRenewalState
import app.screen.compose.DataState
import app.session2.SessionSupplier
import app.shipping.cpc.PaymentInitializer
import payment2.PaymentService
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
    savedStateHandle = handle,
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


    init {
        viewModelScope.launch {
            // Country configuration is loaded and awaited first because the payment-method lookup
            // depends on its result.
            val configurationResult = loadCountryConfiguration("US")
            configurationResult.await()
            // Payment methods for the same country are fetched only when the wallet state reached
            // SUCCESS; otherwise the launch ends without loading them.
            if (eWalletStateSnapshot.value.data.dataState == DataState.SUCCESS) {
                loadPaymentMethodsForCountry("US").await()
            }
        }
    }
}
