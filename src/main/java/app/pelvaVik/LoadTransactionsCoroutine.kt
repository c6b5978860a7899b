/*
 * Collects the view model's transaction flow into a TransactionsCollector and suspends until that
 * flow completes; the scope argument is not used.
 */
package app.pelvaVik

import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities
import kotlinx.coroutines.CoroutineScope

class LoadTransactionsCoroutine(
    private val viewModel: PelvaVikViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = TransactionsCollector<Resource<InStoreActivities>>(viewModel)
        viewModel.getPelvaVikTransactions().collect(collector)
    }
}
