package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class VisibilityContentFunction implements Function2 {
    public final boolean visible;

    /**
     * changedFlags is dropped; only visible is kept for invoke.
     */
    public VisibilityContentFunction(boolean visible, int changedFlags) {
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // A null second argument throws here; its value is not read.
        val2.getClass();
        // Always 1, the forced-change bit, independent of the constructor flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionDropdownKt.drawAnimatedMessage(this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}
