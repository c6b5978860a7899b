package app.tracking.details

import android.content.Context
import androidx.compose.material3.SheetState
import app.ui.delivery.ErrorDismissCallback
import app.support.ExternalLinkOpener
import app.tracking.dco.TrackingDetailsViewModel
import createclaim.ui.SuspendCallLambda
import kotlin.jvm.internal.Ref

/**
 * Generic delegate that invokes the click action captured via the constructor parameters.
 * [caseIndex] selects which of the two click routes to execute:
 *   - case 0 opens an external link and resets [TrackingDetailsViewModel.isCallInProgress];
 *   - any other value launches [SuspendCallLambda] in the captured scope and runs
 *     [ErrorDismissCallback] when it completes.
 */
internal class ActionRunner<Params1, Params2, Params3>(
    private val captured1: Params1,
    private val captured2: Params2,
    private val captured3: Params3,
    private val caseIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Case 0 expects the captured values in this order and these types. A mismatch
                // throws ClassCastException.
                val state = captured1 as Ref.ObjectRef<String>
                val context = captured2 as Context
                val viewModel = captured3 as TrackingDetailsViewModel
                ExternalLinkOpener.open(context, state.element)
                // Cleared after the link is opened, so the in-progress flag does not stay set.
                viewModel.isCallInProgress.value = false
            }
            else -> {
                // Other cases expect a scope, a SheetState and a MutableState in this order. The wrong types
                // throw ClassCastException.
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val state = captured2 as SheetState
                val mutableState = captured3 as androidx.compose.runtime.MutableState<Boolean>
                // The dismiss callback is registered on the job returned by the launch.
                coroutines.CoroutineLauncher.launch(scope, null, null, SuspendCallLambda(state, null), 3)
                    .invokeOnCompletion(ErrorDismissCallback(mutableState, 2))
            }
        }
    }
}
