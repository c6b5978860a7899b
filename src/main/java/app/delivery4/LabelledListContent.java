package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import W2.c0_2;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays UpgradeToGroundOptionsCard with the captured label and option arrays, model, title,
 * enabled state and expansion holder.
 */
public final class LabelledListContent implements Function2 {
    public final boolean $enabled;
    public final u0_2 $isDropdownExpanded;
    public final String[] $labels;
    public final c0_2 $model;
    public final UpgradeToUpsGroundState $onSelected;
    public final String[] $options;
    public final String $title;

    public LabelledListContent(String[] labels, String[] options, c0_2 model, String title, boolean enabled, u0_2 isDropdownExpanded, UpgradeToUpsGroundState onSelected, int flags) {
        this.$labels = labels;
        this.$options = options;
        this.$model = model;
        this.$title = title;
        this.$enabled = enabled;
        this.$isDropdownExpanded = isDropdownExpanded;
        this.$onSelected = onSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags are fixed at 196609 whatever value was passed to the constructor; that value
        // is never stored.
        int updatedFlags = U0_2.a(196609);
        ChangeDeliveryComposables.UpgradeToGroundOptionsCard(this.$labels, this.$options, this.$model, this.$title, this.$enabled, this.$isDropdownExpanded, this.$onSelected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
