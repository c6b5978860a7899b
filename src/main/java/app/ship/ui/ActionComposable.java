/*
 * Re-runs CustomSizeScreenKt.ActionButtons when Compose invokes it with a Composer, forwarding the
 * captured Function0 and a changed mask derived from the stored flags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionComposable implements kotlin.jvm.functions.Function2 {

    public final Function0 content;
    /**
     * Changed-flag mask captured when this object is built; every invocation reuses it.
     */
    public final int flags;

    public ActionComposable(int flags, Function0 content) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();
        Function0 shouldApply = this.content;

        // The lowest bit is set on the stored mask before updateChangedFlags adjusts it, so each
        // re-run passes the same adjusted value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomSizeScreenKt.ActionButtons(shouldApply, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
