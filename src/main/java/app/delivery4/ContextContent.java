package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays trackingActions with the captured sheet holder, context and flow name.
 */
public final class ContextContent implements Function2 {
    public final Context $context;
    public final String $guidedFlowName;
    public final int $$flags;
    public final u0_2 $showAddressSheet;

    public ContextContent(u0_2 showAddressSheet, Context context, String guidedFlowName, int flags) {
        this.$showAddressSheet = showAddressSheet;
        this.$context = context;
        this.$guidedFlowName = guidedFlowName;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags come first in this call, ahead of the holder, context and composer.
        PeltaTixScreens.trackingActions(U0_2.a(1 | this.$$flags), this.$showAddressSheet, this.$context, composer, this.$guidedFlowName);
        return Unit.INSTANCE;
    }
}
