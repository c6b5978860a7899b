package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.navigation.screens.ShipScreens;

import kotlin.jvm.functions.Function3;

/**
 * The ship graph's screens (review and pay, ReviewAndPayScreens.kt; the shipper accounts,
 * ShipScreens.kt) in the compiled form that the graph's route bodies call: the change flags, the
 * entry when the screen reads one, the controller, the composer and the snackbar callback. Each
 * passes on with no change flags, so the screen compares its arguments itself.
 */
public final class ShipRouteScreensKt {
    private ShipRouteScreensKt() {
    }

    /** Review and pay (ShipDestination.ReviewAndPayScreen). */
    public static void ReviewAndPayScreen(int changed, NavHostController navController, Composer composer, Function3 showSnackBar) {
        ReviewAndPayScreensKt.ReviewAndPayScreen(navController, showSnackBar, composer, 0);
    }

    /** Her shipper accounts (ShipDestination.SwitchValroRen). */
    public static void SwitchShipperAccountScreen(int changed, NavBackStackEntry entry, NavHostController navController, Composer composer, Function3 showSnackBar) {
        ShipScreens.INSTANCE.SwitchValroRenScreen(entry, navController, showSnackBar, composer, 0);
    }
}
