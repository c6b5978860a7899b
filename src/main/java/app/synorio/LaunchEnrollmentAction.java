/*
 * Launches a coroutine in the captured scope with a StateResetLambda built from the sheet state.
 * Unlike the other actions, it returns whatever CoroutineLauncher.launch returns, not Unit.
 */
package app.synorio;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchEnrollmentAction implements Function0 {
    public final CoroutineScope $scope;
    public final SheetState $sheetState;

    public LaunchEnrollmentAction(final SheetState $sheetState, final CoroutineScope $scope) {
        this.$scope = $scope;
        this.$sheetState = $sheetState;
    }

    @Override
    public final Object invoke() {
        final StateResetLambda block = new StateResetLambda(this.$sheetState);
        return CoroutineLauncher.launch(this.$scope, null, null, block, 3);
    }
}
