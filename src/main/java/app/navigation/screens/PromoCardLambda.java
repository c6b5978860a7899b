/*
 * Wraps one of two composable calls. Mode 0 calls the four-argument
 * StoreLocatorScreens.StoreLocatorScreen with a controller and a back-stack entry. Any other mode
 * delegates to AdobeBannerCardItemKt.recomposeAdobeBannerCardItem with a PromoCard and a Modifier,
 * and returns that call's result instead of Unit.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.util.adobetarget.AdobeBannerCardItemKt;
import com.galberio.mobile.android.util.adobetarget.PromoCard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoCardLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    public final Object first;

    public final Object second;

    /**
     * Used with the low bit set in mode 0, but passed to recomposeAdobeBannerCardItem unchanged.
     */
    public final int changed;

    public PromoCardLambda(Object first, int changed, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the banner branch.
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.second;
                // This overload takes no content Function3, unlike the five-argument
                // StoreLocatorScreen call elsewhere in this package.
                StoreLocatorScreens.StoreLocatorScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, (Composer) obj);
                return Unit.INSTANCE;
            default:
                // Unlike every other branch in this package, this one reads obj2 and unboxes it as
                // an Integer. A non-Integer second argument throws ClassCastException, and a null
                // one throws NullPointerException.
                return AdobeBannerCardItemKt.recomposeAdobeBannerCardItem((PromoCard) this.first, (Modifier) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
