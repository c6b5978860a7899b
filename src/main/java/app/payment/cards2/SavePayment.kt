/*
 * Initializes a payment with the given id, payment and card operation callback, then turns each
 * emitted result into the add card dialog state. For each emission, SavePaymentEmitter builds a
 * fresh PaymentStoreHolder and copies the data state, message and error code into it. It then
 * hands DataStateHandler three callbacks, all of which publish that holder through
 * setAddCardDialog.
 */
package app.payment.cards2

import paymentdata.PaymentStoreData
import ims.PaymentStoreHolder
import app.screen.compose.DataStateHandler
import app.ui.text.CardOperation
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SavePayment(
    private val viewModel: SavedCardListViewModel,
    private val paymentId: String,
    private val payment: Payment,
    private val callback: CardOperation,
) {

    suspend operator fun invoke() {
        viewModel.paymentInitAndPaymentOperationsUseCase
            .initializePayment(
                paymentId,
                payment,
                callback,
            )
            .collect(SavePaymentEmitter(viewModel))
    }

    class SavePaymentEmitter(
        private val viewModel: SavedCardListViewModel,
    ) : FlowCollector<Resource<PaymentStoreData>> {

        override suspend fun emit(value: Resource<PaymentStoreData>) {
            val resource = value
            // A new holder per emission keeps one result's message or error code from carrying
            // into the next.
            val paymentStoreHolder = PaymentStoreHolder(null)
            val dataState = resource.data
            dataState.let {
                // The holder is filled under the same non-null data state condition as the
                // dispatch below, so only a filled holder is published.
                if (it?.dataState != null) {
                    paymentStoreHolder.dataState = it.dataState
                    paymentStoreHolder.message = resource.message
                    paymentStoreHolder.errorCode = resource.errorCode
                }
            }
            // Loading, success and failure each publish the holder filled above as the card
            // operation's state; nothing runs without a data state.
            resource.data?.let { data ->
                data.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        { viewModel.setAddCardDialog(paymentStoreHolder) },
                        { viewModel.setAddCardDialog(paymentStoreHolder) },
                        { viewModel.setAddCardDialog(paymentStoreHolder) },)
                }
            }
        }
    }
}
