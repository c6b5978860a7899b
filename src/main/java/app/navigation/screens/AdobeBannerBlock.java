/*
 * Recomposes the Adobe banner by forwarding a captured Android Context, navigation controller and
 * back stack entry, with the Composer from invoke, to DestinationScreens.showAdobeBanner.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdobeBannerBlock implements Function2 {
    /**
     * Held only to pass along on each invoke, so the block keeps this Context reachable for as
     * long as the block itself is referenced.
     */
    public final Context $context;
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final int $secured;

    public AdobeBannerBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Context context) {
        this.$context = context;
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The lowest flag bit is forced on, so a $secured of 2 becomes 3 before
        // updateChangedFlags.
        DestinationScreens.showAdobeBanner(RecomposeScopeImplKt.updateChangedFlags($secured | 1), this.$settings, this.$stateHolder, this.$context, composer);

        return Unit.INSTANCE;
    }
}
