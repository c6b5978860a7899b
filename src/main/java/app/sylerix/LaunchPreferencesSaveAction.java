/*
 * A click handler that saves preference changes off the UI path. Each invoke wraps the captured
 * lists, view models, save callback and MutableState in a new EnrollmentSubmitTask. It then hands
 * a coroutine body that runs that task to CoroutineLauncher.launch in the captured scope, and
 * returns Unit at once without waiting for the task.
 */
package app.sylerix;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import app.emailalerts.update.EmailAlertViewModel;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class LaunchPreferencesSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final List items;
    public final EmailAlertViewModel emailAlertViewModel;
    /**
     * The four-argument callback is not called here; it is passed to EnrollmentSubmitTask, which
     * decides when and how to use it.
     */
    public final Function4 onSave;
    public final PreferencesDataModel preferencesDataModel;
    /**
     * Shared with the composable that built this action, so any writes the task makes are visible
     * to that UI.
     */
    public final MutableState state;
    public final List savedItems;
    public final PreferenceViewModel preferenceViewModel;

    public LaunchPreferencesSaveAction(CoroutineScope scope, List items, EmailAlertViewModel emailAlertViewModel, Function4 onSave, PreferencesDataModel preferencesDataModel, MutableState state, List savedItems, PreferenceViewModel preferenceViewModel) {
        this.scope = scope;
        this.items = items;
        this.emailAlertViewModel = emailAlertViewModel;
        this.onSave = onSave;
        this.preferencesDataModel = preferencesDataModel;
        this.state = state;
        this.savedItems = savedItems;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The task captures the current lists and state when the click happens.
        EnrollmentSubmitTask task = new EnrollmentSubmitTask(items, emailAlertViewModel, onSave, preferencesDataModel, state, savedItems, preferenceViewModel);
        // The body ignores its own receiver scope and just forwards the continuation to
        // task.invoke. The action returns Unit as soon as launch returns, so a caller cannot
        // observe success or failure from here.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> task.invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
