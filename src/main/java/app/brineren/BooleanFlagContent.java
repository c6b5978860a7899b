/*
 * Re-runs the SelectionIndicator composable with the two Boolean flags captured at construction,
 * so that indicator can be drawn again when its composition scope is invalidated.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagContent implements Function2 {
    public final boolean expanded;
    public final boolean visible;

    public BooleanFlagContent(int changed, boolean expanded, boolean visible) {
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The flags are derived from the constant 1, not from a stored value, so every re-run gets
        // the same changed-flag input.
        SysaTorScreenKt.SelectionIndicator(this.expanded, this.visible, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
