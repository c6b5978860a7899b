/*
 * Replays paymentMethodScreen when Compose invokes it with a Composer. It passes a content slot,
 * resource state, checkout state, an empty-card resource id, the navigation controller and a
 * dismiss callback. Both the changed mask and a defaults mask are carried across.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SceneContentInvoker implements Function2 {
    public final int $$changed;
    /**
     * Defaults mask, passed unchanged as the last argument. Only the changed mask gets bit 0 set.
     */
    public final int $$default;
    public final Function3 $content;
    public final CheckoutState $currentState;
    /**
     * Resource id held as an int and passed through in fourth position.
     */
    public final int $emptyCardResID;
    public final NavHostController $navController;
    public final Function0 $onDismiss;
    public final ResourceState $viewModel;

    public SceneContentInvoker(Function3 $content2, ResourceState resourceState, CheckoutState checkoutState, int i, NavHostController navController2, Function0 function0, int i2, int i3) {
        this.$content = $content2;
        this.$viewModel = resourceState;
        this.$currentState = checkoutState;
        this.$emptyCardResID = i;
        this.$navController = navController2;
        this.$onDismiss = function0;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the constructor's order.
        PaymentScreensKt.paymentMethodScreen(this.$content, this.$viewModel, this.$currentState, this.$emptyCardResID, this.$navController, this.$onDismiss, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
