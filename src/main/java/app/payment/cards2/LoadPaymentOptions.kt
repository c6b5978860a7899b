/*
 * Loads payment options for the country in the app's locale setting through the view model's
 * payment init use case. PaymentOptionsEmitter collects each emission. When an emission carries
 * data with a data state, DataStateHandler receives handlers named for loading, success and
 * failure, each built around the same view model and resource.
 */
package app.payment.cards2

import app.checkout.requests.PaymentOptionsResponse
import app.payment.methods.PaymentOptionsFailureHandler
import app.payment.methods.PaymentOptionsSuccessHandler
import app.screen.compose.DataStateHandler
import app.support.AppConfig
import app.support.LocaleConfig
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadPaymentOptions(val viewModel: SavedCardListViewModel) {

    suspend operator fun invoke() {
        // The country is parsed from AppConfig.localeSetting on every call, so a changed setting
        // takes effect on the next invoke.
        viewModel.paymentInitUseCase.invoke(
            LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeSetting).country
        )
            .collect(PaymentOptionsEmitter(viewModel))
    }

    class PaymentOptionsEmitter(
        private val viewModel: SavedCardListViewModel,
    ) : FlowCollector<Resource<PaymentOptionsResponse>> {

        override suspend fun emit(value: Resource<PaymentOptionsResponse>) {
            val resource = value
                resource.data?.let { data ->
                    data.dataState?.let { dataState ->
                        DataStateHandler.handle(
                            dataState,
                            PaymentOptionsLoadingHandler(viewModel, resource),
                            PaymentOptionsSuccessHandler(viewModel, resource),
                            PaymentOptionsFailureHandler(viewModel, resource),)
                    }
                }
        }
    }
}
