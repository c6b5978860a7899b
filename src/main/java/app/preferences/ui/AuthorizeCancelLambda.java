/*
 * Handles a cancel action. It launches a coroutine that sends a cancel event for the view model
 * and logs the click when tracing is available. It then writes refresh flags into the previous
 * back-stack entry's saved state and pops back. The order matters: the flags go into the previous
 * entry before popBackStack, so the screen that comes back on top can read them.
 */
package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;
import app.sysator.PreferenceViewModel;

import androidx.lifecycle.SavedStateHandle;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthorizeCancelLambda implements Function0 {
    public final CoroutineScope scope;
    public final DeliveryInstructionsViewModel viewModel;
    public final NavController navigator;
    public final PreferenceViewModel item;

    public AuthorizeCancelLambda(CoroutineScope scope, DeliveryInstructionsViewModel viewModel,
            NavController navigator, PreferenceViewModel item) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        SendCancelEventCoroutine coroutine = new SendCancelEventCoroutine(item);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
        TraceContext telemetry = TraceContext.Companion.getInstance();
        // getInstance may return null, and in that case the click is simply not logged.
        if (telemetry != null) {
            telemetry.logAction("Authorize Enrollment Cancel Clicked");
        }
        DeliveryInstructionsViewModel instructionsViewModel = this.viewModel;
        // Unboxing throws NullPointerException if photoState holds null.
        boolean photoStateValue = (Boolean) instructionsViewModel.photoState.getValue();
        NavController controller = this.navigator;
        // isPrefDataRefreshRequired is written only when photoState is true. When it is false,
        // this branch leaves any earlier value in place.
        if (photoStateValue) {
            NavBackStackEntry stack = controller.getPreviousBackStackEntry();
            if (stack != null) {
                SavedStateHandle savedHandle = stack.getSavedStateHandle();
                if (savedHandle != null) {
                    savedHandle.set("isPrefDataRefreshRequired", Boolean.TRUE);
                }
            }
        }
        NavBackStackEntry stack2 = controller.getPreviousBackStackEntry();
        if (stack2 != null) {
            SavedStateHandle savedHandle2 = stack2.getSavedStateHandle();
            if (savedHandle2 != null) {
                // isRefreshRequiredOnBackPressed is written whether photoState is true or false,
                // using the value read again here.
                savedHandle2.set("isRefreshRequiredOnBackPressed", instructionsViewModel.photoState.getValue());
            }
        }
        controller.popBackStack();
        return Unit.INSTANCE;
    }
}
