/*
 * Re-runs CustomSizeScreenKt.DrawIcon with a captured Painter and text. The changed mask is
 * derived from the flags captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

public final class StateTextComposable implements kotlin.jvm.functions.Function2 {

    /**
     * Despite its name, it holds the Painter that DrawIcon draws.
     */
    public final Painter state;
    public final String text;
    public final int flags;

    public StateTextComposable(Painter state, String text, int flags) {
        this.state = state;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // The lowest bit is set before updateChangedFlags. Because flags is final, every
        // invocation passes the same mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String text = this.text;
        // The arguments go in as Painter, text, Composer and then the mask.
        CustomSizeScreenKt.DrawIcon(this.state, text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
