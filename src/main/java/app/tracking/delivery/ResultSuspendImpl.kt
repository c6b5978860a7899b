package app.tracking.delivery

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation for DeliveryWindowRepository.fetchUserId.
class ResultSuspendImpl(
    val repository: DeliveryWindowRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    // Continuation state: the resumed result, a reference temp, and the label bits.
    var result: Any? = null
    var objectRef: Ref.ObjectRef<Any?>? = null
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // Setting the sign bit marks this continuation as resumed, so fetchUserId continues from
        // its saved state instead of starting a fresh call.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters fetchUserId with this continuation after a resume.
        val result = DeliveryWindowRepository.fetchUserId(this.repository, this)
        return result
    }
}
