package valueflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Read-only views of mutable flows. */
object FlowConversions {
    @JvmStatic
    fun <T> readOnly(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
}
