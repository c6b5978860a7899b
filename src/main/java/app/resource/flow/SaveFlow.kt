/*
 * Runs an SMS code resend as flow steps. It emits a loading resource, runs repository.refresh on
 * the request through callApi with refresh allowed, then emits the resource callApi returns.
 */
package app.resource.flow

import app.enrollment.request.ReSendCodeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SaveFlow(
  private val repository: ResourceRepository,
  private val source: ReSendCodeRequest,
) {
  suspend operator fun invoke(collector: FlowCollector<Resource<out Any>>) {
    // Loading is emitted before the call starts, so the collector sees it even if the call fails.
    collector.emit(Resource.Loading())
    val result = repository.authRepository.callApi(allowRefresh = true, block = SaveBlock(repository, source))
    collector.emit(result)
  }

  /**
   * Adapts the refresh call into a no-argument suspend function returning ResponseSms, so that
   * callApi can run it.
   */
  class SaveBlock(
    private val repository: ResourceRepository,
    private val source: ReSendCodeRequest,
  ) : suspend () -> ResponseSms {
    override suspend operator fun invoke(): ResponseSms = repository.refresh(source)
  }
}
