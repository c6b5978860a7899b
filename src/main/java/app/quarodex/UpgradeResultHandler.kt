/*
 * Handles a failed save of the package upgrade option. It copies the resource's state, error code,
 * SurePost data and message into a SaveUpgradeOptionState and publishes it through the view
 * model's update state. It then logs the failure and, when a parent trace span exists, records the
 * error on a child span. As a Function0 it takes no arguments, so it can be handed to handle as an
 * action.
 */
package app.quarodex

import com.galberio.mobile.android.util.Resource

import common.AppLog

import tracing.TraceContext

import reporting.FailureLogger
import reporting.SpanErrorReporter

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

import app.function.noop.SaveUpgradeOptionState
import preferences.upgrade.SaveSelectedPackageOptionState

class UpgradeResultHandler(
    private val viewModel: TaldaRelViewModel,
    private val resource: Resource<SaveSelectedPackageOptionState>
) : Function0<Unit> {

    override fun invoke() {
        val updateResult = SaveUpgradeOptionState(0)
        updateResult.applyDataState((resource.data as SaveSelectedPackageOptionState).dataState)
        updateResult.errorCode = resource.errorCode
        updateResult.surePostData = (resource.data as SaveSelectedPackageOptionState).surePostData
        updateResult.message = resource.message
        // Observers of updateState receive a copy of the current value carrying this result.
        viewModel.mutableUpdateState.value = viewModel.updateState.value.copy(updateResult)
        // A null or empty message falls back to "FAILED".
        val message = resource.message.orEmpty().ifEmpty { "failed".uppercase() }
        FailureLogger.log("Package Upgrade Update Request Failure-", message)
        val currentParent = TraceContext.current()
        // This stays null when there is no current trace context or it has no parent span, and
        // then no error is recorded and nothing is ended.
        var newTraceParent: TraceSpan? = null
        if (currentParent != null) {
            AppLog.debug(TraceContext.TAG, "Parent Trace = ${currentParent.parentSpan}")
            AppLog.debug(TraceContext.TAG, "Trace Item With Parent = Package Upgrade Option Update Request")
            val traceContext = currentParent.parentSpan
            if (traceContext != null) {
                // Child spans are only started while tracing is enabled and the parent is a real span
                newTraceParent = if (TraceConfig.enabled.get() && traceContext !is NoopTraceSpan) {
                    TraceFactory.startChild("Package Upgrade Option Update Request", traceContext)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        if (newTraceParent != null) {
            // A missing or non-numeric error code becomes -1, so "503" gives 503 and "E12" gives
            // -1.
            val errorCode = (resource.data as SaveSelectedPackageOptionState).errorCode?.toIntOrNull() ?: -1
            newTraceParent.setError(errorCode, "Package Upgrade Update Request Error")
        }
        if (newTraceParent != null) {
            val errorMessage = resource.message.orEmpty().ifEmpty { "failed".uppercase() }
            SpanErrorReporter.report(
                newTraceParent,
                errorMessage,
                "Package Upgrade Update Request Error"
            )
        }
        newTraceParent?.end()
    }
}
