/*
 * Loads payment methods for the country of the app's configured locale. Each resource is passed,
 * along with an optional saved card, to handle on its data state with three actions. The saved
 * card may be null and is passed through unchanged to DeferredActionCallback.
 */
package app.claims2

import app.ui.DeferredActionCallback
import app.ui.ResourceUpdateAction
import app.screen.compose.handle
import app.support.AppConfig
import app.support.LocaleConfig
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import paymentmethods.PaymentMethodsResponse
import app.login.MultiActionRunnable

class SavedCardLoader(val viewModel: PaymentCheckoutViewModel, val savedCard: SavedCardModel?) {

    suspend fun collect(){
        // The country is read from LocaleConfig for AppConfig.instance on each call rather than
        // taken as a parameter, so the request follows that locale.
        return viewModel.getPaymentMethodUseCase(LocaleConfig.getLocale(AppConfig.instance).country)
            .collect(SavedCardPointCollector(viewModel, savedCard))
    }

    class SavedCardPointCollector(val viewModel: PaymentCheckoutViewModel, val savedCard: SavedCardModel?) :
        FlowCollector<Resource<PaymentMethodsResponse>> {
        override suspend fun emit(value: Resource<PaymentMethodsResponse>) {
            value.data?.dataState?.let {
                it.handle(
                    MultiActionRunnable(3, value, viewModel),
                    DeferredActionCallback(viewModel, value, savedCard, 1),
                    ResourceUpdateAction(1, viewModel, value)
                )

            }

        }
    }
}
