/*
 * Handles a failed temporary account response. It publishes a GetTempAccountState built from the
 * response data to the view model's temp account state, then records the failure on a trace span
 * and in the log. The span is opened under the current trace context, so status, error and end are
 * reported only when a context exists.
 */
package app.ui.callbacks

import app.checkout3.GetTempAccountState
import app.checkout3.ResourceState
import payment.TempAccountViewState
import app.support.Logger2 as AppLogger
import app.nav.TraceFactory
import tracing.TraceContext
import com.galberio.mobile.android.util.Resource
import java.util.Locale

class TempAccountFailureHandler(
    val onResource: WelviNixSubmitter,
    val resource: Resource<out TempAccountViewState>
) : () -> Unit {
    override fun invoke() {
        val errState = GetTempAccountState().apply {
            message = resource.data!!.message
            dataState = resource.data!!.dataState
            errorCode = resource.errorCode
        }
        onResource.tempAccountState.value = ResourceState(errState)
        // Child span of the current parent trace; null when no trace is active
        val tempAccountTrace = TraceContext.current()?.let { TraceFactory.enterAction("Temporary Account Request", it.span) }
        if (tempAccountTrace != null) {
            val errorCode = resource.data!!.errorCode
            // A missing or non-numeric error code is reported as -1; for example "abc" gives -1
            // while "404" gives 404.
            val code = errorCode?.toIntOrNull() ?: -1
            tempAccountTrace.reportStatus(code, "Temporary Account Request Error")
        }

        // The reported error and the log line use the same message, which falls back to "FAILED"
        // when null or empty.
        tempAccountTrace?.reportError(
            "Temporary Account Request Error",
            RuntimeException(resource.data!!.message.orEmpty().ifEmpty { "failed".uppercase(Locale.ROOT) })
        )
        tempAccountTrace?.end()
        AppLogger.log(
            "Shipping Payment Temp Account API Failure-",
            resource.data!!.message.orEmpty().ifEmpty { "failed".uppercase(Locale.ROOT) }
        )
    }
}
