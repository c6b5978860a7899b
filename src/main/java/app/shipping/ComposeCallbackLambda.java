/*
 * Compose restart callback that redraws ShipmentFormScreens.SubmitButton with the captured
 * callback; the kind constructor argument is not stored.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackLambda implements Function2 {
    public final Function0 callback;

    public ComposeCallbackLambda(int kind, Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The Integer argument is only null-checked through getClass. The flags passed on come
        // from updateChangedFlags(1), not from that argument.
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        ShipmentFormScreens.SubmitButton(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
