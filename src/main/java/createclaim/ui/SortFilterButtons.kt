/*
 * Packs three click handlers into one () -> Unit, chosen by kind and fed untyped arguments that
 * each branch casts; a mismatched argument throws ClassCastException. Kind 0 opens a sheet, kind 1
 * applies an alternate location details result, and any other kind starts a trace span and stores
 * only the data state. The else branch and kind 1 share the span through a Ref.ObjectRef, so the
 * span must be started first, or kind 1 sees null and skips error reporting.
 */
package createclaim.ui

import selrirel.presentation.SelriRelViewModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.util.Resource
import app.delivery3.DeliveryLocationViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locationdata.LocationDetailsData
import locationdetails.LocationDetailsState
import logging.logMessage
import messages.buildTraceMessage
import traceerrors.recordTraceError
import tracer.NoOpTrace
import app.nav.TraceSpan
import tracer.TracerState
import tracer.startChildTrace
import tracing.TraceContext
import validation.isNullOrEmptyValue

@OptIn(ExperimentalMaterial3Api::class)
private class SortFilterButtons(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val coroutineScope = first as CoroutineScope
                val isSheetVisible = second as MutableState<Boolean>
                val dialogState = third as SheetState
                // The visibility flag is set synchronously, while the dialogState work runs later
                // in the launched coroutine.
                isSheetVisible.value = true
                coroutineScope.launch(block = EnrollmentDialogState(dialogState))
            }

            1 -> {
                val deliveryLocationViewModel = first as DeliveryLocationViewModel
                val resource = second as Resource<*>
                val errorHandler = third as Ref.ObjectRef<TraceSpan?>
                // resource.data must be a non-null LocationDetailsData; any other value makes the
                // cast throw.
                val newState = LocationDetailsState().apply {
                    locationDetailsResponse = (resource.data as LocationDetailsData).locationDetailsResponse
                    setDataState((resource.data as LocationDetailsData).dataState)
                    message = (resource.data as LocationDetailsData).message
                }
                // The error code and message are copied only when isNullOrEmptyValue returns false
                // for the error code.
                if (!isNullOrEmptyValue(resource.errorCode)) {
                    newState.errorCode = resource.errorCode
                    newState.message = resource.message
                }
                deliveryLocationViewModel.locationDetailsState.value =
                    deliveryLocationViewModel.uiState.value.copy(newState)
                // When isNullOrEmptyValue accepts the error code, the result counts as success and
                // only the span is ended.
                if (isNullOrEmptyValue(resource.errorCode)) {
                    if (TraceContext.current() != null) {
                        TraceContext.endTrace(errorHandler.element)
                    }
                } else {
                    // The error code is parsed for reportError; for example "404" reports 404,
                    // while "E12" or null falls back to -1.
                    errorHandler.element?.reportError(
                        resource.errorCode?.toIntOrNull() ?: -1,
                        "Get Alternate Location Details Request Error",
                    )
                    // A null or empty message is recorded as "FAILED".
                    errorHandler.element?.let {
                        recordTraceError(
                            it,
                            resource.message.orEmpty().ifEmpty { "failed".uppercase() },
                            "Get Alternate Location Details Request Error",
                        )
                    }
                    // Both paths pass the span to endTrace only when a trace context is current.
                    if (TraceContext.current() != null) {
                        TraceContext.endTrace(errorHandler.element)
                    }
                }
            }

            else -> {
                val errorHandler = first as Ref.ObjectRef<TraceSpan?>
                val resource = second as Resource<*>
                val viewModel = third as SelriRelViewModel
                // With no current trace context, or one whose trace is null, the shared span
                // becomes null.
                errorHandler.element = TraceContext.current()?.let { traceContext ->
                    logMessage(
                        TraceContext.TAG,
                        buildTraceMessage(
                            "Parent Trace = ",
                            traceContext.trace,
                            TraceContext.TAG,
                            "Trace Item With Parent = ",
                            "Get Alternate Location Details Request",
                        ),
                    )
                    traceContext.trace?.let { parent ->
                        // A disabled tracer or a no-op parent yields the no-op trace
                        if (TracerState.enabled.get() && parent !is NoOpTrace) {
                            startChildTrace("Get Alternate Location Details Request", parent)
                        } else {
                            NoOpTrace
                        }
                    }
                }
                // Unlike kind 1, only the data state is copied here; the response, message and
                // error code are not set.
                val newState = LocationDetailsState().apply {
                    setDataState((resource.data as LocationDetailsData).dataState)
                }
                viewModel.userDataState.value = viewModel.uiState.value.copy(newState)
            }
        }
    }
}
