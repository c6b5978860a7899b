/*
 * Handles a toggle. If the captured checked value is true, it marks the enabled state true and
 * launches RemoveTextNotificationLambda on the captured coroutine scope. If the value is false, it
 * only pops the view model's navigation back stack.
 */
package app.alerts;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.PreferencesButtonsModel;

public final class ToggleChangeAction
implements Function0 {
    public final boolean $isChecked;
    public final MutableState $enabledState;
    public final CoroutineScope $coroutineScope;
    public final PreferencesButtonsModel $viewModel;

    public ToggleChangeAction(boolean isChecked, MutableState enabledState, CoroutineScope coroutineScope, PreferencesButtonsModel viewModel) {
        this.$isChecked = isChecked;
        this.$enabledState = enabledState;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        if (this.$isChecked) {
            Boolean enabled = true;
            // The state is set synchronously before the launch, so readers see true even while the
            // launched work is still pending.
            this.$enabledState.setValue(enabled);
            RemoveTextNotificationLambda removeTextNotificationLambda = new RemoveTextNotificationLambda(this.$viewModel);
            CoroutineLauncher.launch(this.$coroutineScope, null, null, removeTextNotificationLambda, 3);
        } else {
            // The unchecked path only navigates back and leaves enabledState as it was.
            this.$viewModel.getNavController().popBackStack();
        }
        return Unit.INSTANCE;
    }
}
