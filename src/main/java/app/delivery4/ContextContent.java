/*
 * Renders PeltaTixScreens.trackingActions from a captured sheet MutableState, a Context and a
 * flow-name string, and forwards the stored flags to the composable.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContent implements Function2 {
    public final Context $context;
    public final String $guidedFlowName;
    public final int $$flags;
    public final MutableState $showAddressSheet;

    public ContextContent(MutableState showAddressSheet, Context context, String guidedFlowName, int flags) {
        this.$showAddressSheet = showAddressSheet;
        this.$context = context;
        this.$guidedFlowName = guidedFlowName;
        // Kept because invoke folds it into the changed flags passed on.
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags. Flags 0 give 1, flags 8 give
        // 9, and flags 9 stay 9.
        PeltaTixScreens.trackingActions(this.$showAddressSheet, this.$context, this.$guidedFlowName, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$flags));
        return Unit.INSTANCE;
    }
}
