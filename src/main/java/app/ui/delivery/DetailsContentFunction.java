package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class DetailsContentFunction implements Function2 {
    public final ChangeDeliveryViewModel state;

    /**
     * changedFlags is accepted but not stored; invoke always passes a fixed mask.
     */
    public DetailsContentFunction(ChangeDeliveryViewModel state, int changedFlags) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Fails with NullPointerException if the second argument is null; the value itself is
        // unused.
        val2.getClass();
        // 1 is the forced-change bit for this restart of the composable.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryScreens.OptionPriceList(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
