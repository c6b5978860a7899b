/*
 * Launches the block that RemoveEmailYesTracking builds, runs the dismiss callback, then sends
 * four fields back to the previous back stack entry and pops the current screen. The name and
 * email values come from the alert view model's inputs at click time, together with the captured
 * index.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.core.model.InputWrapper;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveUserFieldsAction implements Function0 {
    private final CoroutineScope scope;
    private final PreferenceViewModel gateway;
    private final EmailAlertViewModel alertModel;
    private final Function0 onDismiss;
    private final int index;
    private final NavController navController;

    public RemoveUserFieldsAction(CoroutineScope scope, EmailAlertViewModel alertModel, Function0 onDismiss, int index, NavController navController, PreferenceViewModel gateway) {
        this.scope = scope;
        this.alertModel = alertModel;
        this.onDismiss = onDismiss;
        this.index = index;
        this.navController = navController;
        this.gateway = gateway;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function2 tracker = RemoveEmailYesTrackingKt.RemoveEmailYesTracking(gateway);
        CoroutineLauncher.launch(scope, null, null, tracker, 3);
        EmailAlertViewModel model = alertModel;
        int position = index;
        Function0 dismissCallback = onDismiss;
        // Dismiss runs before the inputs are read, so the values sent back are whatever the inputs
        // hold after dismissal.
        dismissCallback.invoke();
        String name = ((InputWrapper) model.getNameInput().getValue()).value;
        String previous = ((InputWrapper) model.getEmailInput().getValue()).value;
        // Example: index 2 gives {name, email, "2", "REMOVE"}. The position travels as text, and
        // the last slot is always the literal REMOVE.
        String[] result = new String[]{name, previous, String.valueOf(position), "REMOVE"};
        NavBackStackEntry entry = navController.getPreviousBackStackEntry();
        // With no previous entry nothing is stored but the pop still runs.
        SavedStateHandle state = entry != null ? entry.getSavedStateHandle() : null;
        if (state != null) {
            state.set("userFields", result);
        }
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
