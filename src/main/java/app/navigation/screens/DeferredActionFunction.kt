/*
 * Dispatches on an integer kind to one of three bodies, casting target and argument to the types
 * that branch expects, so a mismatched pairing fails with a ClassCastException. Kind 0 submits a
 * reset-password action built from the view model's current username and email field values, then
 * launches ResetPasswordTracker in the given coroutine scope. Kind 1 copies a failed Resource's
 * response details into the view model's shared session state, records the failure on a child
 * trace span when a trace context with a parent span exists, and logs the failure message. Every
 * other kind builds a lazy grid item provider from the grid state and the current interval
 * content.
 */
package app.navigation.screens

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.State
import com.galberio.mobile.android.util.Resource
import app.addressbook.viewmodel.ShipPackageViewModel
import app.login2.ForgotPasswordViewModel
import app.resetpassword.PasswordResetActions
import app.support.getInteger
import app.support.logDebug
import address.ViewTextHelperKt.logAndConcat
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.checkout3.ResourceState
import app.shipper.model.ValroRenResponse
import reporting.ErrorReporter
import app.support.Logger2 as AppLogger
import ims.ErrorDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

/** Runs one of several deferred actions, selected by [kind], on [target] and [argument]. */
public class DeferredActionFunction(val kind: Int, val target: Any, val argument: Any) : Function0<Any> {

    /**
     * Kinds 0 and 1 return Unit and the others return the item provider; span stays null unless
     * kind 1 finds a trace context with a parent span.
     */
    override fun invoke(): Any {
        var span: TraceSpan? = null
        when (kind) {
            0 -> {
                val viewModel = target as ForgotPasswordViewModel
                val scope = argument as CoroutineScope
                // onSubmit runs before the launch, so the action carries the field values as they
                // stand when invoke is called.
                viewModel.onSubmit(
                    PasswordResetActions.SendResetPassword(
                        viewModel.userNameField.value.value,
                        viewModel.emailField.value.value
                    )
                )
                scope.launch(block = ResetPasswordTracker(viewModel, null))
                return Unit
            }
            1 -> {
                val viewModel = target as ShipPackageViewModel
                val resource = argument as Resource<*>
                // resource.data must be a ValroRenResponse; a null or other value fails the
                // cast here.
                val errorDetails = ErrorDetails(0)
                // The message and data state come from the response body, while the error code
                // comes from the Resource wrapper itself.
                errorDetails.message = (resource.data as ValroRenResponse).message
                errorDetails.setDataState((resource.data as ValroRenResponse).dataState)
                errorDetails.errorCode = resource.errorCode
                // The value read through sharedSessionStateAlias is copied with errorDetails as
                // its first copy argument, and the result is written to sharedSessionState.
                viewModel.sharedSessionState.value = viewModel.sharedSessionStateAlias.value.copy(errorDetails)
                val traceContext = TraceContext.current()
                if (traceContext != null) {
                    val tag = TraceContext.TAG
                    logDebug(
                        tag,
                        logAndConcat(
                            "Parent Trace = ",
                            traceContext.parentSpan,
                            tag,
                            "Trace Item With Parent = ",
                            "Shipper Account Request"
                        )
                    )
                    val parentSpan = traceContext.parentSpan
                    if (parentSpan != null) {
                        // A real child span starts only when tracing is enabled and the parent is
                        // not the no-op span; otherwise the no-op instance is used, so span is
                        // non-null whenever a parent span exists.
                        span = if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                            TraceFactory.startChild("Shipper Account Request", parentSpan)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                if (span != null) {
                    val errorCode = (resource.data as ValroRenResponse).errorCode
                    // A null response errorCode, or a null result from getInteger, is recorded as
                    // -1.
                    val code = if (errorCode != null) getInteger(errorCode) else null
                    span.setErrorCode(code ?: -1, "Shipper Account Request Error")
                }
                var failureMessage = ""
                if (span != null) {
                    // A null or empty message is reported as "FAILED".
                    var message = (resource.data as ValroRenResponse).message ?: ""
                    if (message.length == 0) {
                        message = "failed".uppercase()
                    }
                    ErrorReporter.report(span, message, "Shipper Account Request Error")
                }
                if (span != null) {
                    // The span ends only after its error code and report have been attached.
                    span.end()
                }
                // failureMessage is worked out apart from the span, so the log line is written
                // even when there is no trace context; a null or empty message logs as "FAILED".
                val message = (resource.data as ValroRenResponse).message
                if (message != null) {
                    failureMessage = message
                }
                if (failureMessage.length == 0) {
                    failureMessage = "failed".uppercase()
                }
                AppLogger.log("Shipping Payment Methods API Failure-", failureMessage)
                return Unit
            }
            else -> {
                val intervalContentState = target as State<*>
                val state = argument as LazyGridState
                val intervalContent = intervalContentState.value as LazyGridIntervalContent
                // The key-to-index map is built only for state.nearestRange of the interval
                // content, not for every item.
                val keyIndexMap = NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                return LazyGridItemProviderImpl(state, intervalContent, keyIndexMap)
            }
        }
    }
}
