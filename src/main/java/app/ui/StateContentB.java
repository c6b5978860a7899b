/*
 * Renders ComposeElementsKt.ThemedPainterIcon for stored IconParams whenever Compose invokes it
 * with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.IconParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentB implements Function2 {
    public final IconParams state;

    public StateContentB(IconParams state, int changed) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 1 | 1 is 1, so every call sends the same mask and the constructor's int has no
        // influence.
        int flags = 1 | 1;
        ComposeElementsKt.ThemedPainterIcon(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
