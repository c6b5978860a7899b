package obnovio.ui;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes StateContent with the captured state, always passing U0_2.a(7).
 */
public final class ScreenContentLambda implements Function2 {
    public final DropLocationScreen state;

    public ScreenContentLambda(DropLocationScreen state, int i) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        DeliveryAlertFormatter.StateContent(this.state, composer, U0_2.a(7));
        return Unit.INSTANCE;
    }
}
