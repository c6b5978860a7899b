package valueflow

import kotlinx.coroutines.flow.MutableStateFlow

/** Creates a state flow holding [value]. */
object ValueFlows {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
