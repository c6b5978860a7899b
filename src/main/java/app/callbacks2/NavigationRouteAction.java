/*
 * Callback with two behaviours chosen by which constructor built it. The first launches a callback
 * in a coroutine and pops the back stack. The second fires tracking or the callback depending on a
 * route name, then always navigates to the store locator. Both keep a NavController and a
 * Function0, plus one untyped target used differently in each case.
 */
package app.callbacks2;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.navigation.destination.ShipDestination;
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import app.storelocator.analytics.StoreLocatorTracking;
import app.support.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationRouteAction implements Function0 {
    public final int kind;
    public final Object target;

    public final NavController navController;

    public final Function0 callback;

    /**
     * Sets kind to 0, with a CoroutineScope as target. The controller passed here must be a
     * NavHostController, because invoke casts it back.
     */
    public NavigationRouteAction(CoroutineScope coroutineScope, NavHostController navController, Function0 function0) {
        this.kind = 0;
        this.target = coroutineScope;
        this.navController = navController;
        this.callback = function0;
    }

    /**
     * Sets kind to 1, with a route-name String as target.
     */
    public NavigationRouteAction(String str, Function0 function0, NavController navController) {
        this.kind = 1;
        this.target = str;
        this.callback = function0;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        NavController navController = this.navController;
        Function0 function0 = this.callback;
        Object obj = this.target;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                NavController hostController = (NavHostController) navController;
                // The callback runs inside the launched coroutine, but popBackStack is called
                // directly from invoke, not from within that block.
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { function0.invoke(); return Unit.INSTANCE; }, 3);
                hostController.popBackStack();
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                // Each route is compared with the truncated class name of a destination. Equality
                // is exact, so a name differing only in case matches none of them.
                if (str.equals(AppUtilsKt.getTruncatedClassName(ShipDestination.LabelCreatedUI.Companion))) {
                    // This route and the next each send their own fixed tracking code. The
                    // callback is not invoked for either of them.
                    StoreLocatorTracking.trackEvent(49, null);
                } else if (str.equals(AppUtilsKt.getTruncatedClassName(ShipDestination.TorroTorCreatedUI.Companion))) {
                    StoreLocatorTracking.trackEvent(50, null);
                } else if (str.equals(AppUtilsKt.getTruncatedClassName(ShipDestination.GuestShippingLabelCreatedScreen.INSTANCE))) {
                    // Only the guest shipping-label route invokes the callback. Any unmatched
                    // route skips both tracking and the callback.
                    function0.invoke();
                }
                // Navigation to the store locator happens for every route, matched or not, after
                // any tracking or callback.
                navController.navigate(new UpsPassAndLocatorDestination.StoreLocator("FROM_UNIVERSAL_LOCATOR", Boolean.FALSE));
                return Unit.INSTANCE;
        }
    }
}
