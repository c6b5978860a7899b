package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import W2.m;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays optionsSection with the captured model, state, label and sheet holder.
 */
public final class ClickableFieldContent implements Function2 {
    public final String $label;
    public final m $mini;
    public final UpgradeToUpsGroundState $onBackClick;
    public final u0_2 $showAddressSheet;

    public ClickableFieldContent(m mini, UpgradeToUpsGroundState onBackClick, String label, u0_2 showAddressSheet, int flags) {
        this.$mini = mini;
        this.$onBackClick = onBackClick;
        this.$label = label;
        this.$showAddressSheet = showAddressSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // The constant 3073 is used regardless of the flags given to the constructor.
        PeltaTixScreens.optionsSection(this.$mini, this.$onBackClick, this.$label, this.$showAddressSheet, composer, U0_2.a(3073));
        return Unit.INSTANCE;
    }
}
