/*
 * Captures text, an int, a float, a hint string, a callback and flags, and on invoke forwards them
 * with the given Composer to FilterCardsKtKt.FilterCardHeader, returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final String text;
    public final int maxLines;
    public final float weight;
    public final String hint;
    public final Function0 onAction;
    public final int flags;

    public TextFieldComposable(String str, int i, float f, String str2, Function0 function0, int i2) {
        this.text = str;
        this.maxLines = i;
        this.weight = f;
        this.hint = str2;
        this.onAction = function0;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags builds the changed value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Order here is text, the int, the float, hint, callback; two strings sit in this list, so
        // swapping text and hint would still compile.
        FilterCardsKtKt.FilterCardHeader(this.text, this.maxLines, this.weight, this.hint, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
