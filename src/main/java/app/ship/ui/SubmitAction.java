/*
 * Closes the screen in a fixed order. It ends any running trace, clears focus, writes results into
 * the previous back stack entry's saved state, pops back, and then launches ShipBackArrowTracker
 * with the view model on the given scope. The writes must come before popBackStack, because after
 * the pop the previous entry becomes current and getPreviousBackStackEntry would return a
 * different entry.
 */
package app.ship.ui;

import androidx.compose.ui.focus.FocusManager;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import app.addressbook.viewmodel.ShipPackageViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final FocusManager focusManager;
    public final ShipPackageViewModel validator;
    public final NavController state;
    public final CoroutineScope scope;
    
    public SubmitAction(
            FocusManager focusManager,
            ShipPackageViewModel validator,
            NavController state,
            CoroutineScope scope) {
        this.focusManager = focusManager;
        this.validator = validator;
        this.state = state;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke() {
        // A trace may not be running, and the null check lets this step be skipped when none is
        // active.
        TraceContext trace = TraceContext.analyticsLoggerHolder.currentTrace();
        if (trace != null) {
            trace.endTrace();
        }
        // Passing true forces focus to be cleared even where the focused node would keep it.
        focusManager.clearFocus(true);
        ShipPackageViewModel viewModel = validator;
        // The previous screen is told to refresh its home data only when the view model's save
        // flag is true.
        if ((Boolean) viewModel.saveAddressFlag.getValue()) {
            NavController navController = state;
            NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("isHomeDataRefreshRequired", Boolean.TRUE);
                }
            }
        }
        
        NavController navController2 = state;
        NavBackStackEntry backStackEntry2 = navController2.getPreviousBackStackEntry();
        if (backStackEntry2 != null) {
            SavedStateHandle savedStateHandle2 = backStackEntry2.getSavedStateHandle();
            if (savedStateHandle2 != null) {
                // Cleared on every call, whatever the save flag, so after returning the previous
                // entry holds null for this key.
                savedStateHandle2.set("deviceContactAddress", null);
            }
        }
        
        navController2.popBackStack();
        CoroutineLauncher.launch(scope, null, null, new ShipBackArrowTracker(viewModel), 3);
        return Unit.INSTANCE;
    }
}
