/*
 * Replays a ClickableRow call with the captured modifier and click callback whenever invoke runs,
 * using the composer from its first argument and ignoring the second.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes HouseholdListKt.ClickableRow. The constructor's int is ignored and RecomposeScopeImplKt.updateChangedFlags(1) is
 * always used.
 */
public final class ModifierClickLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;

    public ModifierClickLambda(int n10, Modifier modifier, Function0 a2) {
        this.$modifier = modifier;
        this.$onClick = a2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // ClickableRow takes the mask first and the composer second, then the modifier and
        // callback, unlike calls such as HouseholdList where the composer follows the data.
        HouseholdListKt.ClickableRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.$onClick);
        return Unit.INSTANCE;
    }
}
