/*
 * Ends a failed transactions flow by emitting one Resource.Error whose data is a fresh, empty
 * TransactionsResponseData marked ERROR, so collectors get a data object rather than null.
 */
package app.wallet.account

import app.nav.Logger2
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import meltevex.TransactionsResponseData

class TransactionsErrorContinuation(
    private val repository: TransactionsRepository,
) {
    suspend fun invoke(
        collector: FlowCollector<Resource<TransactionsResponseData>>,
        error: Throwable,
    ) {
        val result = TransactionsResponseData()
        result.dataState = DataState.ERROR
        collector.emit(
            Resource.Error(
                data = result,
            ),
        )
        // Logging runs after the emit returns.
        Logger2.d("Get available transactions of wallet account api error", Throwable(result.toString()))
    }
}
