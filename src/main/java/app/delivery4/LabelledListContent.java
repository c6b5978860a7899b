/*
 * Renders ChangeDeliveryComposables.UpgradeToGroundOptionsCard from two string arrays, a
 * NavHostController, a title, an enabled flag, a dropdown MutableState and a state object.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledListContent implements Function2 {
    public final boolean $enabled;
    public final MutableState $isDropdownExpanded;
    public final String[] $labels;
    public final NavHostController $model;
    public final UpgradeToUpsGroundState $onSelected;
    public final String[] $options;
    public final String $title;

    /**
     * The arrays are stored by reference, so element changes the caller makes after construction
     * show up on the next invoke. The int argument is not stored.
     */
    public LabelledListContent(String[] labels, String[] options, NavHostController model, String title, boolean enabled, MutableState isDropdownExpanded, UpgradeToUpsGroundState onSelected, int flags) {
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
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The fixed 196609 goes through updateChangedFlags on every call; neither the
        // constructor's int nor the caller's changed value alters it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        ChangeDeliveryComposables.UpgradeToGroundOptionsCard(this.$labels, this.$options, this.$model, this.$title, this.$enabled, this.$isDropdownExpanded, this.$onSelected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
