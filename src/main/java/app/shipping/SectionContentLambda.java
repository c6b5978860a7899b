/*
 * Content lambda that renders the shipment form screen body. It hands Content the navigation
 * controller, the shipping notification state, a coroutine scope and a slot lambda for nested
 * content, all captured at construction.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionContentLambda implements Function2 {
    public final ShippingNotificationState screenState;

    public final NavHostController navController;

    public final CoroutineScope coroutineScope;

    /**
     * A three-argument slot passed unchanged to Content; this class never calls it itself.
     */
    public final Function3 content;

    public SectionContentLambda(int bits, NavHostController navController, ShippingNotificationState screenState, CoroutineScope coroutineScope, Function3 content) {
        this.screenState = screenState;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order differs from the fields: flags come first, then navController and
        // screenState, then composer, with scope and content last.
        ShipmentFormScreens.Content(flags, this.navController, this.screenState, composer, this.coroutineScope, this.content);
        return (Object) Unit.INSTANCE;
    }
}
