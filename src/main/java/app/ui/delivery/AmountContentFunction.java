package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class AmountContentFunction implements Function2 {
    public final long amount;
    public final Painter modifier;
    public final Function0 onClick;

    /**
     * changedFlags is not stored; invoke builds its mask from the constant 1.
     */
    public AmountContentFunction(long amount, Painter modifier, Function0 onClick, int changedFlags) {
        this.amount = amount;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Throws NullPointerException on a null second argument.
        val2.getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // amount stays a long through to the call; no narrowing happens here.
        LoginComposables.InfoCard(amount, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
