package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

object FlowUtils {
    /** The first value that the flow emits, or null when it ends without one. */
    suspend fun <T> firstValue(flow: Flow<T>): T? = flow.firstOrNull()

    /** The read-only view of [flow]. */
    fun <T> asStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
