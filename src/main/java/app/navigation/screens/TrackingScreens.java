package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The tracking routes in the compiled form that the track graph's entries call: the change flags
 * first, then the back stack entry and the controller, the composer and the snackbar callback. Each
 * forwards to its route function in TrackingScreens.kt with no change bits of its own (0: every
 * argument is compared), since the callers' bits describe their own argument order.
 */
public final class TrackingScreens {
    private TrackingScreens() {
    }

    public static void trackingDetailsScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        TrackingScreensKt.trackingDetailsScreen(navController, showSnackBar, entry, composer, 0);
    }

    public static void authorizeSignatureScreen(int changed, NavBackStackEntry entry, NavController navController,
            Context context, Composer composer, Function3 showSnackBar) {
        TrackingReleaseScreensKt.authorizeSignatureScreen(navController, context, entry, showSnackBar, composer, 0);
    }

    public static void authorizeShipmentReleaseScreen(int changed, NavBackStackEntry entry, NavController navController,
            Context context, Composer composer, Function3 showSnackBar) {
        TrackingReleaseScreensKt.authorizeShipmentReleaseScreen(navController, context, showSnackBar, entry, composer, 0);
    }

    public static void sysaTorScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        TrackingSysaTorScreensKt.sysaTorScreen(navController, showSnackBar, entry, composer, 0);
    }

    public static void showSnackBarScreen(int changed, NavController navController, Composer composer,
            Function3 showSnackBar) {
        TrackingSubFlowScreensKt.showSnackBarScreen(navController, showSnackBar, composer, 0);
    }

    public static void showSignatureScreen(NavController navController, Composer composer, int changed) {
        TrackingSubFlowScreensKt.showSignatureScreen(navController, composer, 0);
    }

    public static void showPaymentScreen(NavController navController, Composer composer, int changed) {
        TrackingSubFlowScreensKt.showPaymentScreen(navController, composer, 0);
    }

    public static void deliveryPreferencesScreen(int changed, NavController navController, Composer composer,
            Function3 showSnackBar) {
        TrackingPostalScreensKt.deliveryPreferencesScreen(navController, showSnackBar, composer, 0);
    }

    public static void addNicknameScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        TrackingScreensKt.addNicknameScreen(navController, showSnackBar, entry, composer, 0);
    }
}
