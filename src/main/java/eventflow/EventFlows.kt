package eventflow

import kotlinx.coroutines.flow.MutableSharedFlow

/** Creates a shared flow for one-off events, which keeps no value for late collectors. */
object EventFlows {
    @JvmStatic
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow()
}
