package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

object FlowUtils {
    /** The first value that the flow emits, or null when it ends without one. */
    suspend fun <T> firstValue(flow: Flow<T>): T? = flow.firstOrNull()
}
