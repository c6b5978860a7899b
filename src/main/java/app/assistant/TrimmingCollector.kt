/*
 * Forwards each emitted string to the wrapped collector without surrounding whitespace, so " abc "
 * becomes "abc".
 */
package app.assistant

import kotlinx.coroutines.flow.FlowCollector

class TrimmingCollector(private val collector: FlowCollector<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value.trim())
    }
}
