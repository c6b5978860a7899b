/*
 * Re-runs CustomSizeScreenKt.FieldValue with a captured string and a Compose State object. The
 * changed mask is always built from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class StringComposable implements kotlin.jvm.functions.Function2 {

    public final String text;
    /**
     * Passed to FieldValue as the State object itself, not its current value.
     */
    public final State style;

    /**
     * Only text and style are kept. The int argument has no effect on invoke.
     */
    public StringComposable(String text, State style, int i) {
        this.text = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // No mask is captured, so every re-run passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        String text = this.text;
        CustomSizeScreenKt.FieldValue(text, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
