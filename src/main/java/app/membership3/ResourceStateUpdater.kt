/*
 * Runs one of two deferred actions, chosen by kind: cancelling an edit-location flow, or
 * publishing a failed reschedule save and reporting it. The three fields are read as different
 * types per kind.
 */
package app.membership3

import app.checkout3.ResourceState
import app.dallenor.reschedule.DalleNorResponseState
import app.dallenor.reschedule.SaveRescheduleState
import app.dallenor.reschedule2.ReschedulePaymentViewModel
import app.enrollment2.EditLocationTracker
import app.hold.HoldErrorReporter
import app.nav.TraceSpan
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import kotlin.jvm.internal.Ref

class ResourceStateUpdater(
    val scope: Any?,
    val action: Any?,
    val resource: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val launcher = scope as CoroutineScope
                val navController = action as androidx.navigation.NavHostController
                val tracker = resource as EditLocationTracker
                // The tracking job is launched before the back stack is popped, so it is started
                // even though the screen is left right after.
                h_2.launch(launcher, null, null, EditLocationCancelTracker(tracker, null), 3)
                navController.popBackStack()
                Unit
            }
            else -> {
                val self = scope as ReschedulePaymentViewModel
                val spanRef = action as Ref.ObjectRef<*>
                val resourceState = resource as Resource<*>
                val holder = SaveRescheduleState(null)
                // Requires the resource data to be a DalleNorResponseState; a null or other
                // payload throws here.
                val deliveryState = (resourceState.data as DalleNorResponseState).dataState
                // The holder starts from a null response; data state, error code and message then
                // come from the resource.
                holder.applyDataState(deliveryState)
                holder.errorCode = resourceState.errorCode
                holder.message = resourceState.message
                val result = self.uiState
                val existing = self.uiStateFlow.value as ResourceState<*>
                result.setValue(ResourceState(holder))
                // The span is read from the shared reference at call time and must hold a
                // TraceSpan, otherwise the cast throws.
                val span = spanRef.element as TraceSpan
                val code = resourceState.errorCode.orEmpty()
                val message = resourceState.message.orEmpty()
                // Null code or message are passed through orEmpty rather than as null.
                HoldErrorReporter.reportError(span, code, message)
                Unit
            }
        }
}
