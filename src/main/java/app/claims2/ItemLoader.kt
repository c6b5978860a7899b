/*
 * Streams the payment methods for one country code and applies each emitted resource to the view
 * model. The load call suspends until the getPaymentMethodsByCountry flow completes.
 */
package app.claims2

import app.screen.compose.handle
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import paymentdata.PaymentMethodState

class ItemLoader(val viewModel: PaymentCheckoutViewModel, val countryCode: String) {

    suspend fun load() {
        return viewModel.getPaymentMethodsByCountry.invoke(countryCode)
            .collect(ItemCollector(viewModel))
    }

    class ItemCollector(val viewModel: PaymentCheckoutViewModel) : FlowCollector<Resource<PaymentMethodState>> {

        override suspend fun emit(value: Resource<PaymentMethodState>) {
            // An emission with null data or a null data state is skipped. Otherwise the same
            // resource and view model go to the three update actions, which are handed to handle.
            value.data?.dataState?.handle(
                PaymentMethodsUpdate(value, viewModel),
                PaymentMethodsSuccessUpdate(value, viewModel),
                PaymentMethodsErrorUpdate(value, viewModel)
            )
        }
    }
}
