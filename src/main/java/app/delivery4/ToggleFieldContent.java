/*
 * Renders ChangeDeliveryComposables.ChangeDeliveryOptionsCard from a NavHostController, a title,
 * an enabled flag, a visibility MutableState and a state object.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleFieldContent implements Function2 {
    public final boolean $enabled;
    public final MutableState $isVisible;
    public final NavHostController $model;
    public final UpgradeToUpsGroundState $onSave;
    public final String $title;

    /**
     * The int argument is dropped, and invoke uses the fixed 3073 instead.
     */
    public ToggleFieldContent(NavHostController model, String title, boolean enabled, MutableState isVisible, UpgradeToUpsGroundState onSave, int flags) {
        this.$model = model;
        this.$title = title;
        this.$enabled = enabled;
        // The holder itself is stored, so values set on it after construction reach the card on
        // its next run.
        this.$isVisible = isVisible;
        this.$onSave = onSave;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        ChangeDeliveryComposables.ChangeDeliveryOptionsCard(this.$model, this.$title, this.$enabled, this.$isVisible, this.$onSave, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
