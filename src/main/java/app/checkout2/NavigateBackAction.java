/*
 * Back handler for the premium upgrade flow. It launches PremiumUpgradeBackAction on the state in
 * the given scope. When the flow type is 5 it marks the previous back stack entry. It then pops
 * the back stack.
 */
package app.checkout2;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.ralvabex.RalvaBexState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final CoroutineScope scope;
    public final RalvaBexState state;
    public final NavController navController;

    public NavigateBackAction(CoroutineScope coroutineScope, RalvaBexState ralvaBexState, NavController navController) {
        this.scope = coroutineScope;
        this.state = ralvaBexState;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new PremiumUpgradeBackAction(this.state), 3);
        NavController controller = this.navController;
        // Only flow type 5 writes SIGNUP_PREMIUM_NAV_BACK = true into the previous entry's saved
        // state, where that destination can read it after the pop. Any other type, or a missing
        // previous entry, writes nothing.
        if (this.state.getPremiumFlowType() == 5) {
            NavBackStackEntry entry = controller.getPreviousBackStackEntry();
            SavedStateHandle handle = entry != null ? entry.getSavedStateHandle() : null;
            if (handle != null) {
                handle.set("SIGNUP_PREMIUM_NAV_BACK", Boolean.TRUE);
            }
        }
        // The pop comes after the flag is set, because the previous entry is found relative to the
        // current top of the stack and would be a different entry once popped.
        controller.popBackStack();
        return Unit.INSTANCE;
    }
}
