/*
 * Submits a payment with the card number, expiry and CVV through getGuidUseCase.createPaymentFlow,
 * then applies each emitted PaymentStoreData resource to the view model. The submit call suspends
 * until that flow completes, so it has to run inside a coroutine.
 */
package app.claims2

import app.delivery.photo.ResourceStateUpdater
import app.screen.compose.handle
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import app.storelocator.DeliveryAction
import kotlinx.coroutines.flow.FlowCollector
import paymentdata.PaymentStoreData

/**
 * Sends the card data with the payment and applies each result to the view model.
 */
class PaymentSubmitter(
    val viewModel: PaymentCheckoutViewModel,
    val cardNumber: String,
    val cardExpiry: String,
    val cvv: String,
    val payment: Payment
) {

    suspend fun submit() {
        return viewModel.getGuidUseCase
            .createPaymentFlow(
                cardNumber,
                cardExpiry,
                cvv,
                payment
            ).collect(PaymentSubmitCollector(viewModel))
    }



    class PaymentSubmitCollector(val viewModel: PaymentCheckoutViewModel) :
        FlowCollector<Resource<PaymentStoreData>> {
        override suspend fun emit(value: Resource<PaymentStoreData>) {
            // An emission with null data or a null data state is skipped. Otherwise the three
            // actions share the view model and the resource; ResourceStateUpdater is built with 1
            // and DeliveryAction with kind 3.
            value.data?.dataState?.handle(
                ResourceStateUpdater(viewModel, value, 1),
                DeliverySuccessUpdate(value, viewModel),
                DeliveryAction(3, viewModel, value)
            )
        }
    }
}
