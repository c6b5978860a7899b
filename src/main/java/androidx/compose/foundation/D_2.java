/*
 * Recomposition callback that calls CanvasKt.Canvas again with the stored modifier and content
 * whenever the composer invokes it with two arguments.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class D_2 implements Function2 {

    public final Modifier a;
    public final Function1 b;
    public final int c;

    public D_2(Modifier modifier,
               Function1 content,
               int flags) {
        this.a = modifier;
        this.b = content;
        this.c = flags;
    }

    // Re-runs the composable with the updated changed flags
    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        // Bit 0 is OR'd into the stored flags before updateChangedFlags; the changed argument
        // passed to invoke is ignored.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 0b1);
        CanvasKt.Canvas(this.a, this.b, composer, newFlags);
        return Unit.INSTANCE;
    }
}
