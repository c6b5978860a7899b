/*
 * Resumes owner.getTempUserData: invokeSuspend stores the Result, sets the top bit of label, and
 * calls that method again with null and this continuation.
 */
package app.support

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeKContinuation(
    val owner: SuspendRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var resultRef: Ref.ObjectRef<*>? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.getTempUserData(null, this)
    }
}
