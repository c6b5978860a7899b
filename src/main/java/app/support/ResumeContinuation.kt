/*
 * Resumes a suspended getLastPopupActionDate call by storing the incoming result and calling the
 * repository method again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for SuspendRepository.getLastPopupActionDate. */
class ResumeContinuation(
    val repository: SuspendRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit and keeps the stored state bits.
        label = label or Integer.MIN_VALUE
        return this.repository.getLastPopupActionDate(null, this)
    }
}
