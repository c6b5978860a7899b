/*
 * Stores a title, a subtitle, a Modifier and the caller's changed mask, and on each invoke
 * re-calls FromMeScreensKt.LabeledValue with them.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition slot for LabeledValue. The arguments are passed in the callee's order, with
 * composer and metadata last.
 */
public final class TitleModifierLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The first constructor argument is the mask, and the Modifier comes before the title and
     * subtitle here.
     */
    public TitleModifierLambda(int i, Modifier modifier, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // Bit 0 is set on the stored mask first, so a stored 0 becomes 1 before
        // updateChangedFlags.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FromMeScreensKt.LabeledValue(this.title, this.subtitle, modifier, c, metadata);
        return Unit.INSTANCE;
    }
}
