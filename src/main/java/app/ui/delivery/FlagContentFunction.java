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
public final class FlagContentFunction implements Function2 {
    public final boolean flag;

    /**
     * changedFlags is not stored; invoke always uses 1.
     */
    public FlagContentFunction(boolean flag, int changedFlags) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Throws NullPointerException on a null second argument.
        val2.getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingCards.renderDescription(this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
