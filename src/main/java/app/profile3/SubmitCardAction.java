/*
 * Click handler that resets the saved-card menu selection to MenuAction.NONE with null as its
 * second value. It then calls onDismiss and launches a RemoveCardCancelTracker coroutine with the
 * user preference.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.function.unit.MenuSelection;
import app.function.unit.SavedCardUserEvent;

import app.support.MenuAction;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitCardAction implements Function0 {
    public final SavedCardUserEvent event;
    public final Function0 onDismiss;
    public final CoroutineScope scope;
    public final UserDataPreference userDataPreference;

    public SubmitCardAction(SavedCardUserEvent event, Function0 onDismiss, CoroutineScope scope, UserDataPreference userDataPreference) {
        this.event = event;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.event.getOnMenuOptionSelected().invoke(new MenuSelection(MenuAction.NONE, null));
        this.onDismiss.invoke();
        // The order is fixed: reset the selection, then call onDismiss, then launch the tracker.
        // Tracking therefore starts only after both callbacks have returned.
        CoroutineLauncher.launch(this.scope, null, null, new RemoveCardCancelTracker(this.userDataPreference), 3);
        return Unit.INSTANCE;
    }
}
