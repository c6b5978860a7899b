/*
 * A one-argument callback that flips a captured boolean state each time it is called. When the new
 * value is true, it launches a coroutine in the captured scope for the notification type and view
 * model.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

public final class ToggleLaunchLambda implements Function1 {

    public final MutableState toggleState;

    public final CoroutineScope scope;

    public final NotificationType notificationType;

    public final PreferenceViewModel preferenceViewModel;

    public ToggleLaunchLambda(MutableState toggleState, CoroutineScope scope, NotificationType notificationType, PreferenceViewModel preferenceViewModel) {
        this.toggleState = toggleState;
        this.scope = scope;
        this.notificationType = notificationType;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).getClass();
        // The Boolean argument is only type-checked. The new value comes from negating the state,
        // so a p1 of false on a state that is false still turns it true.
        MutableState<Boolean> mutableState = this.toggleState;
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        // Checks the state after the flip, so only a change from false to true launches the
        // coroutine; a change from true to false just updates the state.
        if (mutableState.getValue().booleanValue()) {
            EmailPreferenceLambda emailPreferenceLambda = new EmailPreferenceLambda(this.notificationType, this.preferenceViewModel, null);
            // The coroutine is started and not awaited, so invoke returns without waiting for it.
            CoroutineLauncher.launch(this.scope, null, null, emailPreferenceLambda, 3);
        }
        return Unit.INSTANCE;
    }
}
