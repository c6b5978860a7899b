/*
 * Renders PeltaTixScreens.UpgradeToUpsGroundScreenUi from a NavController, a state object, footer
 * text, a list of upgrade options, a long and a sheet-visibility MutableState. The stored flags
 * are forwarded with the low bit set.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import java.util.List;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSummaryContent implements Function2 {
    public final long $alternativeOption;
    public final int $$flags;
    public final String $footerText;
    public final NavController $mini;
    public final UpgradeToUpsGroundState $onBackClick;
    public final MutableState $showAddressSheet;
    /**
     * Held by reference, so the screen sees the list's contents as they are when invoke runs, not
     * as they were at construction.
     */
    public final List $upgradeOptions;

    public ListSummaryContent(NavController mini, UpgradeToUpsGroundState onBackClick, String footerText, List upgradeOptions, long alternativeOption, MutableState showAddressSheet, int flags) {
        this.$mini = mini;
        this.$onBackClick = onBackClick;
        this.$footerText = footerText;
        this.$upgradeOptions = upgradeOptions;
        // A primitive long, passed fifth to the screen between the list and the MutableState.
        this.$alternativeOption = alternativeOption;
        this.$showAddressSheet = showAddressSheet;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // For flags 0 the screen receives updateChangedFlags(1); for flags 6 it receives
        // updateChangedFlags(7).
        PeltaTixScreens.UpgradeToUpsGroundScreenUi(this.$mini, this.$onBackClick, this.$footerText, this.$upgradeOptions, this.$alternativeOption, this.$showAddressSheet, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
        return Unit.INSTANCE;
    }
}
