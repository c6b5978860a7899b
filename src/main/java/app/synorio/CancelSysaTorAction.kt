/*
 * Acts as a no-argument click callback for cancelling instructions. If the view model reports
 * unsaved edits, it only turns on the error flag and stays on the screen. Otherwise it starts the
 * cancel-tracking coroutine in the given scope and records and flushes a trace event. It then
 * leaves the screen, either by navigating home or by popping the back stack.
 */
package app.synorio

import sysator.SysaTorViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import tracing.TraceContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelSysaTorAction(
    private val navController: androidx.navigation.NavController,
    private val scope: CoroutineScope,
    private val viewModel: SysaTorViewModel,
    private val shouldNavigateToHomeScreenOnCancel: Boolean
) : () -> Unit {
    override fun invoke() {
        val nav = navController
        val instructionsViewModel = viewModel

        // A dirty form blocks leaving; the else branch, with tracking and navigation, runs only
        // when isDirty is false.
        if (viewModel.isDirty.value) {
            instructionsViewModel.hasError.value = true
        } else {
            val cancelTrackingEvent: suspend CoroutineScope.() -> Unit =
                CancelTrackingEventLambda(instructionsViewModel)
            val loadingScope = scope
            // launch returns at once, so the trace and the navigation below do not wait for the
            // tracking coroutine to finish.
            loadingScope.launch(block = cancelTrackingEvent)
            TraceContext.getInstance()?.trackEvent("Driver Instructions Cancel Clicked")
            val trace = TraceContext.getInstance()
            if (trace != null) {
                trace.flush()
            }

            // The constructor flag alone chooses the exit: true opens the home screen, and false
            // returns to the previous destination.
            if (shouldNavigateToHomeScreenOnCancel) {
                nav.navigate(HomeDestination.HomeScreen())
            } else {
                nav.popBackStack()
            }
        }
    }
}
