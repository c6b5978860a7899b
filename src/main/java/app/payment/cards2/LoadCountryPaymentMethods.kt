/*
 * Loads the payment methods offered for the country in the app's locale setting, then routes each
 * emitted result by its data state. invoke derives the country, calls the view model's use case
 * and collects the flow with PaymentMethodsEmitter. The emitter passes DataStateHandler an Action,
 * PaymentMethodsSuccessHandler and PaymentMethodsFailureHandler, all built from the same resource.
 */
package app.payment.cards2

import paymentmethods.PaymentMethodsResponse
import app.screen.compose.DataStateHandler
import app.support.AppConfig
import app.support.LocaleConfig
import userinteraction.Action
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadCountryPaymentMethods(val viewModel: SavedCardListViewModel) {

    suspend operator fun invoke() {
        viewModel.getPaymentMethodByCountryUseCase.invoke(
            LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeSetting).country
        )
            .collect(PaymentMethodsEmitter(viewModel))
    }

    class PaymentMethodsEmitter(
        private val viewModel: SavedCardListViewModel,
    ) : FlowCollector<Resource<PaymentMethodsResponse>> {

        override suspend fun emit(value: Resource<PaymentMethodsResponse>) {
            val resource = value
                // Nothing is dispatched for an emission that lacks data or a data state.
                resource.data?.let { data ->
                    data.dataState?.let { dataState ->
                        DataStateHandler.handle(
                            dataState,
                            Action(1, resource, viewModel),
                            PaymentMethodsSuccessHandler(viewModel, resource),
                            PaymentMethodsFailureHandler(viewModel, resource),)
                    }
                }
        }
    }
}
