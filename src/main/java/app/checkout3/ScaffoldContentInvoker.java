/*
 * Replays paymentTypeScreen with the captured navigation controller, content slot, resource state,
 * checkout state and dismiss callback whenever Compose invokes it with a Composer. The Integer
 * argument is unboxed and otherwise ignored, and Unit is returned.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentInvoker implements Function2 {
    public final int $$changed;
    public final Function0 $onDismiss;
    public final Function3 $rateContent;
    public final NavHostController $rateNavController;
    /**
     * Unlike the rates invokers, this holds a CheckoutState rather than a checkout user state.
     */
    public final CheckoutState $rateState;
    public final ResourceState $rateViewModel;

    public ScaffoldContentInvoker(NavHostController navController2, Function3 $rateContent2, ResourceState resourceState, CheckoutState checkoutState, Function0 function0, int i) {
        this.$rateNavController = navController2;
        this.$rateContent = $rateContent2;
        this.$rateViewModel = resourceState;
        this.$rateState = checkoutState;
        this.$onDismiss = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so the call is forced
        // rather than skipped.
        PaymentScreensKt.paymentTypeScreen(this.$rateNavController, this.$rateContent, this.$rateViewModel, this.$rateState, this.$onDismiss, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
