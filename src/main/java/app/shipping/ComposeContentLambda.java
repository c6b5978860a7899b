/*
 * Compose restart callback that redraws ShipmentFormScreens.NotesField for the captured
 * ShippingNotificationState; kind is ignored.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import app.additionaloptions.ShippingNotificationState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final ShippingNotificationState content;

    public ComposeContentLambda(ShippingNotificationState content, int kind) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The second argument must be a non-null Integer, yet only updateChangedFlags(1) reaches
        // NotesField as its changed flags.
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        ShipmentFormScreens.NotesField(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
