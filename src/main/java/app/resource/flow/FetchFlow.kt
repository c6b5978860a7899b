/*
 * Runs a PIN verification fetch as flow steps. It emits a loading resource, runs the repository
 * fetch through the auth repository's callApi with refresh allowed, then emits whatever resource
 * callApi returns.
 */
package app.resource.flow

import app.enrollment.request.PinVerificationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchFlow(
  private val repository: ResourceRepository,
  private val source: PinVerificationRequest,
) {
  suspend operator fun invoke(collector: FlowCollector<Resource<out Any>>) {
    // Loading is emitted before the call starts, so the collector sees it even if the call fails.
    collector.emit(Resource.Loading())
    val result = repository.authRepository.callApi(allowRefresh = true, block = FetchBlock(repository, source))
    collector.emit(result)
  }

  /**
   * Adapts the fetch into a no-argument suspend function so that callApi can run it.
   */
  class FetchBlock(
    private val repository: ResourceRepository,
    private val source: PinVerificationRequest,
  ) : suspend () -> ResponsePinVerification {
    override suspend operator fun invoke(): ResponsePinVerification = repository.fetch(source)
  }
}
