/*
 * Writes a value into a MutableLiveData on the main dispatcher, skipping equal values so observers
 * see no repeated update.
 */
package app.state.bridge

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SourceSyncLambda(private val source: MutableLiveData<Any?>) {
    suspend operator fun invoke(v: Any?) {
        withContext(Dispatchers.Main.immediate) { if (source.value != v) source.value = v }
    }
}
