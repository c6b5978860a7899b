/*
 * A dismiss handler that launches an AwaitSheetDismissAction for the captured SheetState in the
 * captured scope, then sets the expansion MutableState to false.
 */
package app.delivery4;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final MutableState $isExpanded;
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public ResetStateAction(MutableState isExpanded, SheetState sheetState, CoroutineScope scope) {
        this.$scope = scope;
        this.$isExpanded = isExpanded;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AwaitSheetDismissAction awaitSheetDismissAction = new AwaitSheetDismissAction(this.$sheetState);
        CoroutineLauncher.launch(this.$scope, null, null, awaitSheetDismissAction, 3);
        // Runs on every call right after the launch returns, whatever the sheet action later does,
        // so readers of the flag see false once invoke ends.
        this.$isExpanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
