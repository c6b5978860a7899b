/*
 * Keeps a float, a string, a Function0 and flags, and on invoke calls
 * FilterCardsKtKt.ExpandableArrowButton with them and the given Composer, returning Unit; the int
 * argument of invoke goes unused.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatTextComposable implements Function2 {
    public final float weight;
    public final String text;
    public final Function0 onAction;
    public final int flags;

    public FloatTextComposable(float f, String str, Function0 function0, int i) {
        this.weight = f;
        this.text = str;
        this.onAction = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so the caller's flags are
        // never passed through unmodified.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterCardsKtKt.ExpandableArrowButton(this.weight, this.text, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
