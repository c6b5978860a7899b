/*
 * Reports a collection failure to Logger2, then emits a Resource.Error carrying the throwable's
 * localized message and the code "-1" to the given collector.
 */
package app.tokenflow

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionErrorHandler(
    private val deps: TokenFlowDeps,
) {

    suspend fun handle(collector: FlowCollector<Resource<Any>>, e: Throwable) {
        Logger2.reportException(
            "C360EventCollection Error",
            e
        )
        collector.emit(
            Resource.Error<Any>(
                null, null,
                e.localizedMessage, "-1"
            )
        )
    }

}
