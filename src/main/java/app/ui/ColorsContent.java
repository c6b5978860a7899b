/*
 * Wraps a stored ComposableLambda and renders it through ComposeElementsKt.ProvideContent when
 * Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorsContent implements Function2 {
    public final ComposableLambda colors;

    public ColorsContent(ComposableLambda colors, int changed) {
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The second argument is only checked to be a non-null Integer.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 3 | 4 is 7, a fixed mask independent of the constructor's int, passed through
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3 | 4);
        ComposeElementsKt.ProvideContent((Function2) this.colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
