package app.ship.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the info banner with the scope and click callback; the int argument is dropped.
 */
public final class PlainContent implements Function2 {
    public final gs.I_2 scope;

    public final Function0 onClick;

    public PlainContent(int value, gs.I_2 scope, Function0 onClick) {
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Uses a fixed mask of 1.
        AllBoxSizes.InfoBanner(F0.U0_2.a(1), (Composer) obj, scope, onClick);
        return Unit.INSTANCE;
    }
}
