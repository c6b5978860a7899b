/*
 * Copies each Int emitted by a flow into a MutableIntState, overwriting the previous value.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableIntState
private class IntStateCollector(
    private val state : MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        state.intValue = value
    }
}
