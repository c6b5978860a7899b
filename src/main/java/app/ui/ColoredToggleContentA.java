/*
 * Shows ModalSheetKt.ModalSheet with a stored boolean, click callback and ComposableLambda content
 * whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredToggleContentA implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * A ComposableLambda, cast to Function2 when it is handed to ModalSheet as content.
     */
    public final ComposableLambda colors;

    public ColoredToggleContentA(boolean enabled, Function0 onClick, ComposableLambda colors, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The mask is the constant 25009 on every call, so the int given to the constructor has no
        // effect on it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(25009);
        ModalSheetKt.ModalSheet(this.enabled, this.onClick, (Function2) this.colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
