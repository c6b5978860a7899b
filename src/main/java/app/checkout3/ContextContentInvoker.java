/*
 * Replays ratesSnackBarContent with a captured navigation controller, resource state, Android
 * Context, content slot and dismiss callback. Compose supplies the Composer to invoke. The Integer
 * argument is only unboxed, and Unit is returned.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextContentInvoker implements Function2 {
    /**
     * Android Context handed to the snack bar content, placed third in the call.
     */
    public final Context $context;
    public final Function0 $onDismiss;
    public final Function3 $rateContent;
    public final NavHostController $rateNavController;
    public final ResourceState $rateViewModel;

    public ContextContentInvoker(NavHostController navController2, ResourceState resourceState, Context context, Function3 $rateContent2, Function0 function0, int i) {
        this.$rateNavController = navController2;
        this.$rateViewModel = resourceState;
        this.$context = context;
        this.$rateContent = $rateContent2;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // No stored changed mask takes part here. The flags are built from the constant 1, the
        // force bit alone.
        PaymentScreensKt.ratesSnackBarContent(this.$rateNavController, this.$rateViewModel, this.$context, this.$rateContent, this.$onDismiss, p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
