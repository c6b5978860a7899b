package app.ship.ui;

import androidx.compose.ui.focus.o_2;
import androidx.lifecycle.N_2;

import W2.m;
import W2.j_2;
import app.addressbook.viewmodel.ShipPackageViewModel;
import gs.h_2;
import gs.I_2;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back and close handler for address entry. It ends the trace, clears focus, marks the previous
 * entry for refresh, drops the device contact, then navigates up.
 */
public final class SubmitAction implements Function0 {
    public final o_2 focusManager;
    public final ShipPackageViewModel validator;
    public final m state;
    public final I_2 scope;
    
    public SubmitAction(
            o_2 focusManager,
            ShipPackageViewModel validator,
            m state,
            I_2 scope) {
        this.focusManager = focusManager;
        this.validator = validator;
        this.state = state;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke() {
        TraceContext trace = TraceContext.analyticsLoggerHolder.currentTrace();
        // The trace is only ended when one is active.
        if (trace != null) {
            trace.endTrace();
        }
        focusManager.u(true);
        ShipPackageViewModel viewModel = validator;
        // The refresh request is only written when the address is being saved.
        if ((Boolean) viewModel.saveAddressFlag.getValue()) {
            m navController = state;
            // Both writes go to the entry from n() before w() runs. After navigation the lookup
            // would point elsewhere.
            j_2 backStackEntry = navController.n();
            if (backStackEntry != null) {
                N_2 savedStateHandle = backStackEntry.b();
                if (savedStateHandle != null) {
                    // The value comes first and the key second in this f call.
                    savedStateHandle.f(Boolean.TRUE, "isHomeDataRefreshRequired");
                }
            }
        }
        
        m navController2 = state;
        j_2 backStackEntry2 = navController2.n();
        if (backStackEntry2 != null) {
            N_2 savedStateHandle2 = backStackEntry2.b();
            if (savedStateHandle2 != null) {
                // Always clears the device contact address, whether or not it was saved.
                savedStateHandle2.f(null, "deviceContactAddress");
            }
        }
        
        // Navigation happens after the saved state is written, so the receiving screen can read
        // those values.
        navController2.w();
        // Launched after navigation, on the captured scope.
        h_2.b(scope, null, null, new ShipBackArrowTracker(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
