/*
 * A Flow wrapper that trims every string its source emits by collecting through TrimmingCollector.
 */
package app.assistant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrimmedFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TrimmingCollector(collector))
    }
}
