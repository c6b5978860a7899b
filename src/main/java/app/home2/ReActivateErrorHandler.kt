/*
 * Reports a failed membership reactivation by emitting an error resource to the collector, then
 * logging the exception.
 */
package app.home2

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ReActivateErrorHandler(
    private val repository: HomeRepository
) {
    suspend  fun invoke(collector: FlowCollector<Resource<*>>, exception: Throwable) {
        // Code "-1" marks this error; the track-list handler passes null instead.
        collector.emit(
            Resource.Error(null, null, exception.localizedMessage, "-1")
        )
        Logger2.d(repository.errorPrefix + " reActivateMyMemberShip", exception)
    }
}
