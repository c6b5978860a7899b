package app.delivery4;

import F0.u0_2;

import androidx.compose.material3.j6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler that starts ResetFlagAndAwaitAction in the captured scope and returns at once,
 * without waiting for it to finish.
 */
public final class ScopeLaunchAction implements Function0 {
    public final u0_2 $isDialogOpen;
    public final j6_2 $sheetState;
    public final gs.I_2 $scope;

    public ScopeLaunchAction(u0_2 isDialogOpen, j6_2 sheetState, gs.I_2 scope) {
        this.$scope = scope;
        this.$isDialogOpen = isDialogOpen;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChangeDeliveryComposables.ResetFlagAndAwaitAction resetFlagAndAwaitAction = new ChangeDeliveryComposables.ResetFlagAndAwaitAction(this.$isDialogOpen, this.$sheetState, null);
        // The trailing 3 leaves the second and third arguments as null defaults.
        gs.h_2.b(this.$scope, null, null, resetFlagAndAwaitAction, 3);
        return Unit.INSTANCE;
    }
}
