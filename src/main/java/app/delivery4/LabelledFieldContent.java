/*
 * Renders ChangeDeliveryComposables.ChangeDeliveryScreen from a NavHostController, a title, two
 * booleans and a state object, forwarding the stored flags.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledFieldContent implements Function2 {
    public final int $$flags;
    public final boolean $enabled;
    public final String $title;
    public final boolean $visible;
    public final NavHostController $model;
    public final UpgradeToUpsGroundState $onClick;

    /**
     * enabled goes third and visible fourth to ChangeDeliveryScreen. Because both are boolean,
     * swapping them at a call site would still compile.
     */
    public LabelledFieldContent(NavHostController model, String title, boolean enabled, boolean visible, UpgradeToUpsGroundState onClick, int flags) {
        this.$model = model;
        this.$title = title;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$onClick = onClick;
        // Stored so invoke can combine it with 1. For flags 4 the screen gets
        // updateChangedFlags(5).
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The low bit is always forced on before updateChangedFlags; the captured flags supply the rest.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$flags | 1);
        ChangeDeliveryComposables.ChangeDeliveryScreen(this.$model, this.$title, this.$enabled, this.$visible, this.$onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
