package app.state.bridge

import androidx.lifecycle.SavedStateHandle as N_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SourceSyncLambda(private val source: N_2.a_2<Any?>) {
    suspend operator fun invoke(v: Any?) {
        // Writes back only on a real change, so values never echo between source and flow.
        withContext(Dispatchers.Main.immediate) { if (source.d() != v) source.k(v) }
    }
}
