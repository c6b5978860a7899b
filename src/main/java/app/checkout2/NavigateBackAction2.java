package app.checkout2;

import app.ralvabex.RalvaBexState;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same as NavigateBackAction, but the launched coroutine runs the supplied callback instead of the
 * upgrade back action.
 */
public final class NavigateBackAction2 implements Function0 {
    public final I_2 scope;
    public final RalvaBexState state;
    public final W2.m navController;
    public final Function0 callback;

    public NavigateBackAction2(I_2 coroutineScope, RalvaBexState ralvaBexState, W2.m navController, Function0 function0) {
        this.scope = coroutineScope;
        this.state = ralvaBexState;
        this.navController = navController;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h_2.b(this.scope, null, null, new PaymentCardScreens.InvokeCallbackAction(this.callback, null), 3);
        W2.m controller = this.navController;
        // Only flow type 5 marks the previous entry, so that destination can detect the back
        // navigation.
        if (this.state.premiumFlowType == 5) {
            W2.j_2 entry = controller.n();
            androidx.lifecycle.N_2 handle = entry != null ? entry.b() : null;
            if (handle != null) {
                handle.f(Boolean.TRUE, "SIGNUP_PREMIUM_NAV_BACK");
            }
        }
        // Navigation always happens, whether or not the flag could be written.
        controller.w();
        return Unit.a;
    }
}
