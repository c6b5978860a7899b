/*
 * Renders PeltaTixScreens.UpgradeOptionsSection each time it is invoked with a Composer and a
 * changed value, using the NavController, state object, label and sheet-visibility MutableState
 * captured at construction.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickableFieldContent implements Function2 {
    public final String $label;
    public final NavController $mini;
    public final UpgradeToUpsGroundState $onBackClick;
    public final MutableState $showAddressSheet;

    /**
     * The trailing int argument is accepted but not stored, and invoke never reads it.
     */
    public ClickableFieldContent(NavController mini, UpgradeToUpsGroundState onBackClick, String label, MutableState showAddressSheet, int flags) {
        this.$mini = mini;
        this.$onBackClick = onBackClick;
        this.$label = label;
        this.$showAddressSheet = showAddressSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The caller's changed value has no effect on this call, which always passes the fixed
        // 3073 through updateChangedFlags.
        PeltaTixScreens.UpgradeOptionsSection(this.$mini, this.$onBackClick, this.$label, this.$showAddressSheet, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
