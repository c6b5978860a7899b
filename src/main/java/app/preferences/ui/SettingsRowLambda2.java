/*
 * Recomposition body for SettingsRow, replaying the captured style, modifier and title with the
 * composer from invoke. The second invoke argument is ignored.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda2 implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final int $style;
    public final int $$changed;

    /**
     * The first int becomes $style and the second becomes the changed mask. Swapping them at a
     * call site would pass the mask as the style.
     */
    public SettingsRowLambda2(int n10, int n11, Modifier modifier, String string2) {
        this.$modifier = modifier;
        this.$title = string2;
        this.$style = n10;
        this.$$changed = n11;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The stored $$changed is ORed with 1 before updateChangedFlags, so that bit is always set. For
        // example, 6 becomes 7.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // SettingsRow takes the style, mask and composer before the modifier and title.
        SettingsRowsKt.SettingsRow(this.$style, n10, composer, this.$modifier, this.$title);
        return Unit.INSTANCE;
    }
}
