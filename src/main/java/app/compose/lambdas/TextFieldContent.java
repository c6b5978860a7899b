/*
 * Content lambda that draws one text row from the captured text, highlighted and enabled values
 * through SupportComposables.TextRow, with flags always derived from 1.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final boolean highlighted;
    public final boolean enabled;

    public TextFieldContent(int i, String str, boolean z2, boolean z3) {
        this.text = str;
        this.highlighted = z2;
        this.enabled = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument only has to be a non-null Integer, because getClass throws
        // otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SupportComposables.TextRow(this.text, this.highlighted, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
