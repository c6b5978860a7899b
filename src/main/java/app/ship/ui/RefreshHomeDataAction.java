package app.ship.ui;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.logging.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back action: flushes analytics, may mark home data for refresh, then navigates back and tracks
 * it.
 */
public final class RefreshHomeDataAction implements Function0 {
    public final ShipPackageViewModel viewModel;

    public final W2.m navController;

    public final gs.I_2 scope;

    public RefreshHomeDataAction(ShipPackageViewModel viewModel, W2.m navController, gs.I_2 scope) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        var vm = viewModel;
        var analyticsLogger = AnalyticsLogger.Companion.getInstance();
        // The logger instance may be absent, in which case the flush is skipped.
        if (analyticsLogger != null)
            analyticsLogger.flush();
        // The refresh marker is written only when the address was saved, and only if a previous
        // entry exists.
        if ((Boolean) vm.saveAddressFlag.getValue()) {
            W2.j_2 backStackEntry2 = navController.n();
            var savedStateHandle = backStackEntry2 == null ? null : backStackEntry2.b();
            if (savedStateHandle != null)
                savedStateHandle.f(Boolean.TRUE, "isHomeDataRefreshRequired");
        }
        // Navigate back after writing the marker so the previous screen finds it.
        navController.w();
        gs.h_2.b(scope, null, null, new DeliveryOptions.ShipBackArrowTracker(vm, null), 3);
        return Unit.INSTANCE;
    }
}
