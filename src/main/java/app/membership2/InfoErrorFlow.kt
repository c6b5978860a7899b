/*
 * Turns a failure into a single Resource.Error emitted on the collector, carrying the exception's
 * localized message and the fixed code "-1".
 */
package app.membership2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InfoErrorFlow {
    public suspend operator fun invoke(
        collector: FlowCollector<Resource<Any?>>,
        error: Throwable
    ) {
        collector.emit(
            Resource.Error(null, null,
                error.localizedMessage, "-1")
        )
    }
}
