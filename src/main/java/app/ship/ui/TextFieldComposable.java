/*
 * Re-runs CustomSizeScreenKt.LabelButton with a captured Modifier and three strings. The changed
 * mask is always built from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String hint;

    /**
     * The leading int is not stored. The three strings are kept in value, label, hint order.
     */
    public TextFieldComposable(int i, Modifier modifier, String value, String label, String hint) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // The mask is fixed, so every invocation passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three String parameters share a type. Keeping the value, label, hint order matters
        // because a swap would still compile.
        CustomSizeScreenKt.LabelButton(this.modifier, this.value, this.label, this.hint, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
