/*
 * Renders ChangeDeliveryComposables.ChangeDeliveryBottomSheet with a visibility MutableState, a
 * SheetState, a NavHostController, a title and a state object, forwarding the stored flags ORed
 * with 1.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.material3.SheetState;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledFieldWithFlags implements Function2 {
    public final int $$flags;
    public final MutableState $isVisible;
    public final SheetState $sheetState;
    public final NavHostController $model;
    public final String $title;
    public final UpgradeToUpsGroundState $onSave;

    /**
     * The MutableState and SheetState come first here, matching the order in which invoke passes
     * them to ChangeDeliveryBottomSheet.
     */
    public LabelledFieldWithFlags(MutableState isVisible, SheetState sheetState, NavHostController model, String title, UpgradeToUpsGroundState onSave, int flags) {
        this.$isVisible = isVisible;
        this.$sheetState = sheetState;
        this.$model = model;
        this.$title = title;
        this.$onSave = onSave;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // For flags 2, i | 1 is 3, and for flags 3 it stays 3, so the bottom sheet always receives
        // a value with the low bit on.
        ChangeDeliveryComposables.ChangeDeliveryBottomSheet(this.$isVisible, this.$sheetState, this.$model, this.$title, this.$onSave, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
