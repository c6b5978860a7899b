package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The delivery hold's routers (DalleNorScreens.kt) in the compiled form that the graph's entries
 * call: the change flags first, then the back stack entry, the controller, the composer and the
 * snackbar callback. Each passes on to its router with no change flags of its own (0: every
 * argument is compared), since the callers' flags describe their own argument order.
 */
public final class DalleNorScreens {
    private DalleNorScreens() {
    }

    public static void DalleNorHomeScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        DalleNorScreensKt.DalleNorHomeScreen(navController, entry, showSnackBar, composer, 0);
    }

    public static void DalleNorOptionsScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer) {
        DalleNorScreensKt.DalleNorOptionsScreen(entry, navController, composer, 0);
    }

    public static void DalleNorRedirectCheckoutScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        DalleNorScreensKt.DalleNorRedirectCheckoutScreen(entry, navController, showSnackBar, composer, 0);
    }

    public static void DalleNorRescheduleSavedScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        DalleNorScreensKt.DalleNorRescheduleSavedScreen(entry, navController, showSnackBar, composer, 0);
    }

    public static void ReschedulePaymentScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        DalleNorScreensKt.ReschedulePaymentScreen(navController, showSnackBar, entry, composer, 0);
    }
}
