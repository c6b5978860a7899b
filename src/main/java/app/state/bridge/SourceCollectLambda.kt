package app.state.bridge

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SourceCollectLambda(
    private val source: MutableLiveData<Any?>,
    private val target: SyncObserver
) {
    // Detaches the observer from the source once the flow completes.
    suspend operator fun invoke(x: FlowCollector<Any?>, y: Throwable?) {
        // Removes the observer on the main thread, since the source must be touched there; this
        // runs however the flow ends.
        withContext(Dispatchers.Main.immediate) { source.removeObserver(target) }
    }
}
