/*
 * Reports a failed track-list fetch by emitting an error resource with the exception's message,
 * then logging it.
 */
package app.home2

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TrackListErrorHandler(
    private val repository: HomeRepository
) {
    suspend  fun invoke(collector: FlowCollector<Resource<*>>, exception: Throwable) {
        // No error code is set here, unlike reactivation's "-1".
        collector.emit(
            Resource.Error(null, null, exception.localizedMessage, null)
        )
        Logger2.d(repository.errorPrefix + " getTrackListData", exception)
    }
}
