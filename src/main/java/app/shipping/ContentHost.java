/*
 * Captures a navigation controller, a notification state, a coroutine scope and a three-argument
 * content lambda, and on invoke draws ShipmentFormScreens.Scaffold with them and the supplied
 * Composer.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentHost implements Function2 {
    public final NavHostController model;
    public final Function3 content;
    public final ShippingNotificationState state;
    public final CoroutineScope scope;

    public ContentHost(int unused, NavHostController model, ShippingNotificationState state, CoroutineScope scope, Function3 content) {
        this.model = model;
        this.content = content;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Arguments follow Scaffold's own order, with the flags first and the Composer between
        // state and scope, which differs from the field order; keep the two in step if either
        // signature changes.
        ShipmentFormScreens.Scaffold(RecomposeScopeImplKt.updateChangedFlags(1),
                this.model, this.state, composer, this.scope, this.content);
        return Unit.INSTANCE;
    }
}
