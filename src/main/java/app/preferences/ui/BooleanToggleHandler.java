/*
 * Handles a switch change for notification preferences. The new boolean is copied into the toggle
 * state, the email-alert holder's saving state and a mirror state, and the holder is marked as
 * editing. One of two tracking coroutines is then launched on the captured scope, depending on the
 * value. Turning the switch off also clears the reset state and starts the decline-tracking work,
 * while turning it on starts the allow-push tracking work.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleHandler implements Function1 {
    public final MutableState toggleState;
    public final EmailAlertViewModel holder;
    public final MutableState mirrorState;
    public final MutableState resetState;
    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;

    public BooleanToggleHandler(MutableState mutableState, EmailAlertViewModel emailAlertViewModel, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, PreferenceViewModel preferenceViewModel) {
        this.toggleState = mutableState;
        this.holder = emailAlertViewModel;
        this.mirrorState = mutableState2;
        this.resetState = mutableState3;
        this.scope = coroutineScope;
        this.viewModel = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.toggleState.setValue(Boolean.valueOf(booleanValue));
        // Marked as editing on every call, whether the switch goes on or off.
        this.holder.editing = true;
        this.holder.isSaving.setValue(Boolean.valueOf(booleanValue));
        this.mirrorState.setValue(Boolean.valueOf(booleanValue));
        // Both checks read the value back from toggleState, which was just written, so exactly one
        // of the two branches runs for each call.
        if (!((Boolean) this.toggleState.getValue()).booleanValue()) {
            // The reset state is cleared only on the off path; turning the switch on leaves it as
            // it was.
            this.resetState.setValue(Boolean.FALSE);
            PreferenceViewModel preferenceViewModel = this.viewModel;
            CoroutineLauncher.launch(this.scope, null, null, new NotificationsDeclineTracking(preferenceViewModel, null), 3);
        }
        if (((Boolean) this.toggleState.getValue()).booleanValue()) {
            PreferenceViewModel preferenceViewModel2 = this.viewModel;
            CoroutineLauncher.launch(this.scope, null, null, new AllowPushNotificationsTracker(preferenceViewModel2), 3);
        }
        return Unit.INSTANCE;
    }
}
