package app.preferences.ui;

import app.sysator.PreferenceViewModel;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click callback that launches {@link TrackNotificationOptionSelection} on the captured
 * {@link CoroutineScope} and then sets the captured {@link MutableState2} to {@code true}.
 */
public final class SavePreferenceAction implements Function0 {

    public final CoroutineScope scope;
    public final MutableState isSavedState;
    public final PreferenceViewModel viewModel;

    public SavePreferenceAction(
            MutableState isSavedState,
            PreferenceViewModel viewModel,
            CoroutineScope scope) {
        this.scope = scope;
        this.isSavedState = isSavedState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Launch the coroutine on the captured scope.
        Function2 action =
                TrackNotificationOptionSelectionKt.trackNotificationOptionSelection(viewModel);
        // The final 3 marks the two nulls as defaults, so the launcher uses its own context and
        // start mode.
        CoroutineLauncher.launch(scope, null, null, action, 3);

        // Then set the captured flag.
        Boolean value = Boolean.TRUE;
        this.isSavedState.setValue(value);
        return Unit.INSTANCE;
    }
}
