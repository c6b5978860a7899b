/*
 * Holds the suspended position of handleUploadAction: label keeps the step, result holds the value
 * delivered on resume, and invokeSuspend re-enters the function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package createclaim.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleUploadActionContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var callback: Function1<Any?, Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return handleUploadAction(null, null, null, null, null, this)
    }
}
