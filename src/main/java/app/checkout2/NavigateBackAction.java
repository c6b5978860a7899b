package app.checkout2;

import app.ralvabex.RalvaBexState;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the back action in the coroutine scope and then pops the back stack without waiting for
 * it.
 */
public final class NavigateBackAction implements Function0 {
    public final I_2 scope;
    public final RalvaBexState state;
    public final W2.m navController;

    public NavigateBackAction(I_2 coroutineScope, RalvaBexState ralvaBexState, W2.m navController) {
        this.scope = coroutineScope;
        this.state = ralvaBexState;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h_2.b(this.scope, null, null, new PremiumUpgradeBackAction(this.state, null), 3);
        W2.m controller = this.navController;
        // Only flow type 5 leaves a flag in the previous entry's saved state, so that screen can
        // tell it was reached by going back.
        if (this.state.premiumFlowType == 5) {
            W2.j_2 entry = controller.n();
            // Both the entry and its saved-state handle may be null; in that case the flag is
            // skipped and navigation still happens.
            androidx.lifecycle.N_2 handle = entry != null ? entry.b() : null;
            if (handle != null) {
                handle.f(Boolean.TRUE, "SIGNUP_PREMIUM_NAV_BACK");
            }
        }
        controller.w();
        return Unit.a;
    }
}
