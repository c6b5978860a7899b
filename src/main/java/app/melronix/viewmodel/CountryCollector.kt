/*
 * Fetches payment methods for the country of the configured locale. getCountry resolves the
 * country, calls the payment-method use case and collects its flow with CountryResourceCollector.
 * That collector passes the whole resource to the view model's success, error or progress handler.
 */
package app.melronix.viewmodel

import app.screen.compose.handleState
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.LocaleConfig
import kotlinx.coroutines.flow.FlowCollector
import paymentmethods.PaymentMethodsResponse

class CountryCollector(
    private val viewModel: StoreLocatorViewModel
) {
    suspend fun getCountry() {
        viewModel.paymentMethodUseCase
            .invoke(
                LocaleConfig.resolveLocale(AppConfig.localeCode).country
            ).collect(CountryResourceCollector(viewModel))
    }

    class CountryResourceCollector(
        private val viewModel: StoreLocatorViewModel
    ) : FlowCollector<Resource<PaymentMethodsResponse>> {
        override suspend fun emit(value: Resource<PaymentMethodsResponse>) {
            // An emission whose data or data state is null is dropped without calling any handler.
            value.data?.dataState?.let { state ->
                state.handleState(
                    onSuccess = { viewModel.loadShipperAccounts(value) },
                    onError = { viewModel.handleError(value) },
                    onProgress = { viewModel.handleInProgress(value) }
                )
            }
        }
    }
}
