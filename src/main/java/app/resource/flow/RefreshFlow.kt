/*
 * Runs an email code resend as flow steps. It emits a loading resource, runs repository.save on
 * the request through callApi with refresh allowed, then emits the resource callApi returns.
 */
package app.resource.flow

import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlow(
  private val repository: ResourceRepository,
  private val source: ResendCodeEmailRequest,
) {
  suspend operator fun invoke(collector: FlowCollector<Resource<out Any>>) {
    // Loading is emitted before the call starts, so the collector sees it even if the call fails.
    collector.emit(Resource.Loading())
    val result = repository.authRepository.callApi(allowRefresh = true, block = RefreshBlock(repository, source))
    collector.emit(result)
  }

  /**
   * Adapts the save call into a no-argument suspend function returning ResponseEmail, so that
   * callApi can run it.
   */
  class RefreshBlock(
    private val repository: ResourceRepository,
    private val source: ResendCodeEmailRequest,
  ) : suspend () -> ResponseEmail {
    override suspend operator fun invoke(): ResponseEmail = repository.save(source)
  }
}
