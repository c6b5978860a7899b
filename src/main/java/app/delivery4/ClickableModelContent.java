/*
 * Renders PeltaTixScreens.PremiumUpgradeCard from a captured state object and NavController
 * whenever the Composer invokes it.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickableModelContent implements Function2 {
    public final NavController $label;
    public final UpgradeToUpsGroundState $onBackClick;

    /**
     * The NavController is kept in the field named $label and passed second to the card. The int
     * argument is not stored.
     */
    public ClickableModelContent(UpgradeToUpsGroundState onBackClick, NavController label, int flags) {
        this.$onBackClick = onBackClick;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The call always sends updateChangedFlags(1), whatever changed value the caller gave.
        PeltaTixScreens.PremiumUpgradeCard(this.$onBackClick, this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
