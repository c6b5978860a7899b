/*
 * Launches one of two coroutine jobs in a captured CoroutineScope and returns Unit at once,
 * without waiting for the job. The constructor that was used fixes the job type: one runs over two
 * sheet states, the other removes a phone number through a view model.
 */
package app.tracking.details;

import app.alerts.RemovePhoneNoTracker;
import app.flags.PhoneAlertViewModel;

import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchAction implements Function0 {
    // 0 launches the job over both states, 1 launches the phone-number removal.
    public final int variant;
    /**
     * Despite its name, this holds a SheetState; $scope is the scope used for launching.
     */
    public final SheetState $coroutineScope;
    /**
     * Holds a PhoneAlertViewModel for variant 1 and the second SheetState for variant 0.
     */
    public final Object $ec3Key;
    public final CoroutineScope $scope;

    /**
     * The two constructors differ only in parameter types, so the argument types decide which
     * variant is built.
     */
    public CoroutineLaunchAction(CoroutineScope scope, PhoneAlertViewModel viewModel, SheetState state) {
        this.variant = 1;
        this.$scope = scope;
        this.$ec3Key = viewModel;
        this.$coroutineScope = state;
    }

    public CoroutineLaunchAction(SheetState state, SheetState otherState, CoroutineScope scope) {
        this.variant = 0;
        this.$scope = scope;
        this.$coroutineScope = state;
        this.$ec3Key = otherState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SheetState otherState = (SheetState) this.$ec3Key;
                // The first sheet state is passed before the second, followed by a null argument.
                // The null, null and 3 passed to launch are the same in both branches.
                CoroutineLauncher.launch(this.$scope, null, null, new ButtonRenderers$StatesJob(this.$coroutineScope, otherState, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.$scope, null, null, new RemovePhoneNoTracker((PhoneAlertViewModel) this.$ec3Key, this.$coroutineScope), 3);
                return Unit.INSTANCE;
        }
    }
}
