package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import W2.c0_2;

import androidx.compose.material3.j6_2;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ChangeDeliveryBottomSheet with the captured visibility holder, sheet state, model, title
 * and save state.
 */
public final class LabelledFieldWithFlags implements Function2 {
    public final int $$flags;
    public final u0_2 $isVisible;
    public final j6_2 $sheetState;
    public final c0_2 $model;
    public final String $title;
    public final UpgradeToUpsGroundState $onSave;

    public LabelledFieldWithFlags(u0_2 isVisible, j6_2 sheetState, c0_2 model, String title, UpgradeToUpsGroundState onSave, int flags) {
        this.$isVisible = isVisible;
        this.$sheetState = sheetState;
        this.$model = model;
        this.$title = title;
        this.$onSave = onSave;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // Uses the captured flags with bit 1 forced on, the same way LabelledFieldContent does.
        ChangeDeliveryComposables.ChangeDeliveryBottomSheet(this.$isVisible, this.$sheetState, this.$model, this.$title, this.$onSave, composer, U0_2.a(i | 1));
        return Unit.INSTANCE;
    }
}
