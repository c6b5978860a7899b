/*
 * Stores an int kind, a Modifier and flags, and on invoke calls
 * AnimatedCountBadgeKt.showCountBadge with them and the given Composer, returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    /**
     * The first int becomes kind and the second flags.
     */
    public ModifierComposable(int i, int i2, Modifier modifier) {
        this.kind = i;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AnimatedCountBadgeKt.showCountBadge(this.kind, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
