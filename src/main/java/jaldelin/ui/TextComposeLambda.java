/*
 * Re-invokes AddressTitle with the captured text and the composer passed in; the Integer argument
 * must be non-null, and the captured flags are ORed with 1, so 2 becomes 3, before
 * updateChangedFlags.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final String text;
    public final int flags;

    public TextComposeLambda(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressCardKt.AddressTitle(this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
