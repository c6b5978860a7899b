/*
 * Runs one of two deferred actions chosen by kind, casting the three untyped fields to what that
 * action needs. Kind 0 launches HideUploadActionRoutine in a coroutine scope. Any other kind
 * applies a failed location-details resource to the view model, then reports it on the trace span
 * held in the ObjectRef.
 */
package createclaim.ui

import selrirel.CompleteGetLocationDetailsState
import selrirel.presentation.SelriRelViewModel
import app.nav.TraceSpan
import app.payment.cards2.reportError
import app.support.parseDigits
import androidx.compose.material3.SheetState
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locationdetails.LocationDetailsState
import androidx.compose.runtime.MutableState
import tracing.TraceContext
import java.util.Locale

class SelriRelLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as CoroutineScope).launch(
                    block = HideUploadActionRoutine(
                        third as MutableState<UploadAction>,
                        second as SheetState,
                    ),
                )
            }
            else -> {
                val viewModel = first as SelriRelViewModel
                val selriRelDetailsResponseTrace = second as Ref.ObjectRef<TraceSpan?>
                val resource = third as Resource<*>
                // A fresh details state takes the data state and message from the resource data
                // and the error code from the resource itself.
                val detailsState = CompleteGetLocationDetailsState(0)
                detailsState.dataState = (resource.data as LocationDetailsState).dataState
                detailsState.message = (resource.data as LocationDetailsState).message
                detailsState.errorCode = resource.errorCode
                // The view model state is updated before any trace reporting, so the UI shows the
                // error even when no span is set.
                viewModel.deliveryOptionsMutableState.value =
                    viewModel.deliveryOptionsState.value.copy(detailsState)
                // The data's error code is parsed to digits, and -1 is used when the code or the
                // parse result is null.
                selriRelDetailsResponseTrace.element?.recordError(
                    (resource.data as LocationDetailsState).errorCode?.parseDigits() ?: -1,
                    "Get Alternate Location Details Request Error",
                )
                // A null or empty message is reported as FAILED.
                selriRelDetailsResponseTrace.element?.let { trace ->
                    val message = (resource.data as LocationDetailsState).message.orEmpty()
                        .ifEmpty { "failed".uppercase(Locale.ROOT) }
                    trace.reportError(message, "Get Alternate Location Details Request Error")
                }
                // The span is stopped only while the tracker reports a current trace.
                if (TraceContext.tracker.current() != null) {
                    TraceContext.stopTrace(selriRelDetailsResponseTrace.element)
                }
            }
        }
    }
}
