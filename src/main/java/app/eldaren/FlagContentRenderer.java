/*
 * Restart function that redraws ToggleText with the boolean captured at construction, so each
 * redraw uses that stored value.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentRenderer implements Function2<Composer, Integer, Unit> {

    public final boolean enabled;

    public FlagContentRenderer(boolean enabled, int changedFlags) {
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Null check only; the mask is not forwarded.
        changed.getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.ToggleText(enabled, composer, updated);
        return Unit.INSTANCE;
    }
}
