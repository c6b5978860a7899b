/*
 * Draws StatusCountBadge with a captured color and modifier each time it is invoked with a
 * Composer.
 */
package app.home;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedIconRenderer implements Function2 {

    public final long color;

    public final Modifier modifier;

    /**
     * The changed argument comes first but is not stored, and invoke always uses the constant mask
     * 1.
     */
    public ModifiedIconRenderer(int changed, long color, Modifier modifier) {
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        StatusFilterMenu.StatusCountBadge(this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
