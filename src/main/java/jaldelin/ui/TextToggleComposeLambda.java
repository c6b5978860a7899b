/*
 * Re-invokes AddressLine with the captured text and enabled flag, using the composer supplied at
 * call time.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextToggleComposeLambda implements Function2 {
    public final String text;
    public final boolean enabled;

    public TextToggleComposeLambda(String text, int i, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The fixed mask 49 is used instead of a captured one, and AddressLine takes the mask
        // first and the composer second, ahead of the text and flag.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        AddressCardKt.AddressLine(changed, composer, this.text, this.enabled);
        return Unit.INSTANCE;
    }
}
