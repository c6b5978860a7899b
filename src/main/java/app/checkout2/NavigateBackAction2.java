/*
 * Back handler that launches a coroutine which runs the captured callback, marks the previous back
 * stack entry when the premium flow type is 5, and then pops the back stack. Apart from the
 * launched block it works like the plain navigate-back action.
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

public final class NavigateBackAction2 implements Function0 {
    public final CoroutineScope scope;
    public final RalvaBexState state;
    public final NavController navController;
    public final Function0 callback;

    public NavigateBackAction2(CoroutineScope coroutineScope, RalvaBexState ralvaBexState, NavController navController, Function0 function0) {
        this.scope = coroutineScope;
        this.state = ralvaBexState;
        this.navController = navController;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The launched block ignores its scope and continuation arguments, hands the captured
        // callback to InvokeCallbackAction, and returns Unit.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { app.profile3.InvokeCallbackActionKt.InvokeCallbackAction(this.callback); return Unit.INSTANCE; }, 3);
        NavController controller = this.navController;
        // For flow type 5, the previous entry receives SIGNUP_PREMIUM_NAV_BACK = true before the
        // pop. With no previous entry the write is skipped and the pop still happens.
        if (this.state.getPremiumFlowType() == 5) {
            NavBackStackEntry entry = controller.getPreviousBackStackEntry();
            SavedStateHandle handle = entry != null ? entry.getSavedStateHandle() : null;
            if (handle != null) {
                handle.set("SIGNUP_PREMIUM_NAV_BACK", Boolean.TRUE);
            }
        }
        controller.popBackStack();
        return Unit.INSTANCE;
    }
}
