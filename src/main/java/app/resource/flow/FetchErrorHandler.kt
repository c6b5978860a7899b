/*
 * Turns any error into an error resource carrying the error's localized message and code -1, then
 * emits it to the collector.
 */
package app.resource.flow

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorHandler {
  suspend operator fun invoke(
    collector: FlowCollector<Resource<out Any>>,
    error: Throwable,
  ) {
    collector.emit(Resource.Error(message = error.localizedMessage, errorCode = "-1"))
  }
}
