package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/** The flow operators that the callers use under these short names: [k] is first, [o] receiveAsFlow. */
object i_2 {
    @JvmStatic
    @JvmName("first")
    suspend fun <T> k(flow: Flow<T>): T = flow.first()

    /** [k] called with an explicit continuation, as the suspending callers in compiled form do. */
    @JvmStatic
    fun k(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun <T> o(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
