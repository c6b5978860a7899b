package app.home

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.IntState
private class IntStateCollector(
    private val state : IntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each emitted value replaces the state; no filtering of repeats.
        state.setIntValue(value)
    }
}
