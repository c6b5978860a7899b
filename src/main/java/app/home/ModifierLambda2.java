/*
 * Re-runs FromMeScreensKt.StatusIndicator with a captured modifier and a colour value stored as a
 * raw long.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda2 implements Function2 {
    public final Modifier $modifier;
    public final long $color;

    /**
     * The leading int is discarded, so the flags in invoke always start from 1.
     */
    public ModifierLambda2(int i, long color, Modifier modifier) {
        this.$modifier = modifier;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        FromMeScreensKt.StatusIndicator(this.$modifier, this.$color, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
