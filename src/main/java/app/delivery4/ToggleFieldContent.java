package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import W2.c0_2;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ChangeDeliveryOptionsCard with the captured arguments. The constructor's flags are
 * discarded.
 */
public final class ToggleFieldContent implements Function2 {
    public final boolean $enabled;
    public final u0_2 $isVisible;
    public final c0_2 $model;
    public final UpgradeToUpsGroundState $onSave;
    public final String $title;

    public ToggleFieldContent(c0_2 model, String title, boolean enabled, u0_2 isVisible, UpgradeToUpsGroundState onSave, int flags) {
        this.$model = model;
        this.$title = title;
        this.$enabled = enabled;
        this.$isVisible = isVisible;
        this.$onSave = onSave;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // The constant 3073 is used in place of any captured flags.
        int updatedFlags = U0_2.a(3073);
        ChangeDeliveryComposables.ChangeDeliveryOptionsCard(this.$model, this.$title, this.$enabled, this.$isVisible, this.$onSave, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
