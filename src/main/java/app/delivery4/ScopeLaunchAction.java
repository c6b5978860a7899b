/*
 * Launches a ResetFlagAndAwaitAction built from a dialog MutableState and a SheetState in the
 * captured scope. invoke itself never writes the dialog flag; it only hands the flag to the
 * launched action.
 */
package app.delivery4;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeLaunchAction implements Function0 {
    public final MutableState $isDialogOpen;
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public ScopeLaunchAction(MutableState isDialogOpen, SheetState sheetState, CoroutineScope scope) {
        this.$scope = scope;
        this.$isDialogOpen = isDialogOpen;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ResetFlagAndAwaitAction resetFlagAndAwaitAction = new ResetFlagAndAwaitAction(this.$isDialogOpen, this.$sheetState);
        // The same launch form is used here: scope, two nulls, the action and 3.
        CoroutineLauncher.launch(this.$scope, null, null, resetFlagAndAwaitAction, 3);
        return Unit.INSTANCE;
    }
}
