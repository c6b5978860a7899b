package app.ui.callbacks

import app.checkout3.GetTempAccountState
import app.checkout3.ResourceState
import payment.TempAccountViewState
import app.support.Logger2 as AppLogger
import app.util.ThrowableUtils
import com.galberio.mobile.android.util.Resource
import java.util.Locale

/**
 * Error branch for a temporary account response: publishes the failed state, closes the trace span
 * and logs the message.
 */
class TempAccountFailureHandler(
    val onResource: WelviNixSubmitter,
    val resource: Resource<out TempAccountViewState>
) : () -> Unit {
    override fun invoke() {
        val errState = GetTempAccountState().apply {
            message = resource.data.message
            dataState = resource.data.dataState
            errorCode = resource.errorCode
        }
        // Published before tracing so the UI state does not depend on a trace being active.
        onResource.tempAccountStateHolder.value = ResourceState(errState)
        // Child span of the current parent trace; null when no trace is active
        val tempAccountTrace = TraceUtils.TraceItem("Temporary Account Request")
        if (tempAccountTrace != null) {
            val errorCode = resource.data.errorCode
            // A missing error code is reported to the span as -1.
            val code = errorCode?.let { ThrowableUtils.parseErrorCode(it) } ?: -1
            tempAccountTrace.spanStatus(code, "Temporary Account Request Error")
        }

        tempAccountTrace?.exception(
            resource.data.message.orEmpty().ifEmpty { "failed".uppercase(Locale.ROOT) },
            "Temporary Account Request Error"
        )
        tempAccountTrace?.end()
        // Logs the same fallback "FAILED" text as the span when the message is blank.
        AppLogger.log(
            "Shipping Payment Temp Account API Failure-",
            resource.data.message.orEmpty().ifEmpty { "failed".uppercase(Locale.ROOT) }
        )
    }
}
