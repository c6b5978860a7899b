/*
 * Turns the view model's query text into searches: snapshotFlow re-reads the DeferredCall lambda
 * whenever the state it reads changes, and each value is trimmed, optionally debounced and
 * de-duplicated before it reaches SearchFlowCollector.
 */
package app.assistant

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class DebouncedSearch(private val viewModel: AssistantViewModel) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    // Trims the query, waits until input pauses and skips repeated queries before searching.
    @OptIn(FlowPreview::class)
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        val f0 = snapshotFlow(DeferredCall(viewModel, 0) as () -> String)
        val b2 = TrimmedFlow(f0)
        var g: Flow<String> = b2
        val e = viewModel.cacheTtlSeconds
        // A negative value fails here, before any collection starts.
        if (e < 0L) {
            throw IllegalArgumentException("Debounce timeout should not be negative")
        }
        // Zero leaves values undelayed, while 300 makes each query wait until 300 ms pass without
        // a newer value.
        if (e != 0L) {
            g = b2.debounce(e)
        }
        val g1 = g.distinctUntilChanged()
        val a2 = SearchFlowCollector(viewModel)
        g1.collect(a2)
    }
}
