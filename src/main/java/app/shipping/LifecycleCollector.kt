/*
 * Forwards each flow value to callback only while the lifecycle owner is started, and restarts
 * collection after each stop.
 */
package app.shipping

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
class LifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collection runs on the main dispatcher, so callback runs on the main thread.
            withContext(Dispatchers.Main.immediate) { flow.collect { callback(it) } }
        }
    }
}
