/*
 * Back action: flushes the trace context if one exists, optionally asks the previous screen to
 * refresh home data, pops the back stack and then launches a ShipBackArrowTracker coroutine for
 * the view model.
 */
package app.ship.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.addressbook.viewmodel.ShipPackageViewModel;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshHomeDataAction implements Function0 {
    public final ShipPackageViewModel viewModel;

    public final NavController navController;

    public final CoroutineScope scope;

    public RefreshHomeDataAction(ShipPackageViewModel viewModel, NavController navController, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        var vm = viewModel;
        var analyticsLogger = TraceContext.Companion.getInstance();
        if (analyticsLogger != null)
            analyticsLogger.flush();
        // The value is unboxed as a Boolean, so a null flag value would throw
        // NullPointerException.
        if ((Boolean) vm.saveAddressFlag.getValue()) {
            // Must run before popBackStack; after the pop the previous entry changes, and the
            // refresh key would land on the wrong screen.
            NavBackStackEntry backStackEntry2 = navController.getPreviousBackStackEntry();
            var savedStateHandle = backStackEntry2 == null ? null : backStackEntry2.getSavedStateHandle();
            if (savedStateHandle != null)
                savedStateHandle.set("isHomeDataRefreshRequired", Boolean.TRUE);
        }
        navController.popBackStack();
        CoroutineLauncher.launch(scope, null, null, new ShipBackArrowTracker(vm), 3);
        return Unit.INSTANCE;
    }
}
