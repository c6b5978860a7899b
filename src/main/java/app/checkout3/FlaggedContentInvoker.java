/*
 * Captures the arguments for ChangeDeliveryScreen and replays them each time Compose invokes it
 * with a Composer. Besides the navigation controller, resource state, content slot and dismiss
 * callback, it carries a reschedulable flag and a checkout user state. The Integer argument is
 * only unboxed.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Lambda that recomposes WelviNixScreensKt.ChangeDeliveryScreen, keeping the caller's
 * changed mask.
 */
public final class FlaggedContentInvoker implements Function2 {
    public final int $$changed;
    public final WelviNixCheckoutUserState $changeDeliveryState;
    /**
     * Boolean forwarded as the fifth argument. It is captured by value, so later changes at the
     * call site are not seen here.
     */
    public final boolean $isReschedulableState;
    public final Function0 $onDismiss;
    public final Function3 $rateContent;
    public final NavHostController $rateNavController;
    public final ResourceState $rateViewModel;

    public FlaggedContentInvoker(NavHostController navController2, ResourceState resourceState, Function3 $rateContent2, Function0 function0, boolean z, WelviNixCheckoutUserState welviNixCheckoutUserState, int i) {
        this.$rateNavController = navController2;
        this.$rateViewModel = resourceState;
        this.$rateContent = $rateContent2;
        this.$onDismiss = function0;
        this.$isReschedulableState = z;
        this.$changeDeliveryState = welviNixCheckoutUserState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored mask is set before updateChangedFlags so the screen call is forced.
        // Argument order follows the constructor's.
        WelviNixScreensKt.ChangeDeliveryScreen(this.$rateNavController, this.$rateViewModel, this.$rateContent, this.$onDismiss, this.$isReschedulableState, this.$changeDeliveryState, p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
