/*
 * Looks up country-specific payment data: the country of the app's configured locale goes to the
 * view model's fetcher, and each resource from the returned flow is sent through handle to a
 * CountryDataAction built for that resource.
 */
package app.quarodex

import com.galberio.mobile.android.util.Resource

import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver

import app.screen.compose.handleDataState as handle

import kotlinx.coroutines.flow.FlowCollector

import paymentmethods.PaymentMethodsResponse

class CountryDataLoader(private val viewModel: TaldaRelViewModel) {
    suspend operator fun invoke() {
        viewModel.countryFetcher
            .invoke(
                LocaleResolver.parseLocale(AppConfig.appLocale).country
            )
            .collect(CountryDataCollector(viewModel))
    }

    class CountryDataCollector(
        private val viewModel: TaldaRelViewModel
    ) : FlowCollector<Resource<PaymentMethodsResponse>> {
        override suspend fun emit(value: Resource<PaymentMethodsResponse>) {
            // An emission with no data or no dataState is dropped, and only the middle slot of
            // handle gets an action.
            value.data?.dataState?.handle(
                null,
                CountryDataAction(viewModel, value),
                null
            )
        }
    }
}
