/*
 * Keeps the suspended state of a repository refresh call for a resend code request, so that the
 * call can be resumed later.
 */
package app.resource.flow

import app.enrollment.request.ReSendCodeRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("KotlinConstructor")
class RefreshContinuation(
  private val repository: ResourceRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var service: ResourceRepository? = null
  var source: ReSendCodeRequest? = null
  var result: Any? = null
  var state: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // flag the call as resumed so it continues from its saved state
    state = state or Int.MIN_VALUE
    // Passes null rather than a request, so the saved fields and the flagged state are what carry
    // the call's progress.
    return repository.refresh(null)
  }
}
