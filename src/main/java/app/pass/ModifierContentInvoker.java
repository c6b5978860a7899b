/*
 * Redraws StoreComposables.StatusText from a captured int and a Modifier. The constructor drops
 * its changed argument, so each call passes updateChangedFlags(1).
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentInvoker implements Function2 {
    public final int value;
    public final Modifier modifier;

    public ModifierContentInvoker(int value, int changed, Modifier modifier) {
        this.value = value;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // StatusText takes the captured int first and the flags second, then the composer and the
        // modifier. Swapping the two ints would still compile but would pass the wrong values.
        StoreComposables.StatusText(this.value, updateChangedFlags, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
