/*
 * Saves a payment without blocking the caller: each call hands CoroutineLauncher a block that runs
 * SavePayment with the given app id, payment and card operation, in the view model's scope.
 */
package app.checkout

import app.ui.text.CardOperation
import app.payment.cards2.SavedCardListViewModel
import app.payment.cards2.SavePayment
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.checkout.model.Payment
import coroutines.CoroutineLauncher
import kotlin.jvm.functions.Function3

class PaymentSelectionHandler(
    val viewModel: SavedCardListViewModel,
) : Function3<String, Payment, CardOperation, Unit> {
    override fun invoke(appId: String, payment: Payment, type: CardOperation) {
        // The two nulls and 3 go to CoroutineLauncher unchanged; using viewModelScope ties the
        // work to the view model's lifetime.
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            null,
            { SavePayment(
                viewModel,
                appId,
                payment,
                type,
            ).invoke() },
            3,
        )
    }
}
