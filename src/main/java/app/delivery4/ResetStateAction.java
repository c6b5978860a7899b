package app.delivery4;

import F0.u0_2;

import androidx.compose.material3.j6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the sheet-dismiss coroutine, then marks the expansion state false at once without waiting
 * for the dismiss.
 */
public final class ResetStateAction implements Function0 {
    public final u0_2 $isExpanded;
    public final j6_2 $sheetState;
    public final gs.I_2 $scope;

    public ResetStateAction(u0_2 isExpanded, j6_2 sheetState, gs.I_2 scope) {
        this.$scope = scope;
        this.$isExpanded = isExpanded;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AwaitSheetDismissAction awaitSheetDismissAction = new AwaitSheetDismissAction(this.$sheetState, null);
        gs.h_2.b(this.$scope, null, null, awaitSheetDismissAction, 3);
        this.$isExpanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
