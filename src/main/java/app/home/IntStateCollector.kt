package app.home

import flow.FlowCollector
import state.IntState

private class IntStateCollector(
    private val state : IntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Each emitted value replaces the state; no filtering of repeats.
        state.setIntValue(value)
    }
}
