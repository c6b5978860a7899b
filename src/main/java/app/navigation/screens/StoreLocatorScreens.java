package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The store locator's routers (StoreLocatorScreens.kt) in the compiled form that the graph's
 * entries call: the change flags, the back-stack entry, the controller, the composer and the
 * snackbar callback. Each passes on to the router with no change flags, so the router compares its
 * arguments itself.
 */
public final class StoreLocatorScreens {
    private StoreLocatorScreens() {
    }

    public static void StoreLocatorScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        StoreLocatorScreensKt.StoreLocatorScreen(navController, content, entry, composer, 0);
    }

    public static void StoreDetailScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        StoreLocatorScreensKt.StoreDetailScreen(navController, content, entry, composer, 0);
    }

    public static void ShipmentListScreen(int changed, NavController navController, Composer composer, Function3 content) {
        StoreLocatorScreensKt.ShipmentListScreen(navController, content, composer, 0);
    }

    public static void InStoreScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        StoreLocatorScreensKt.InStoreScreen(navController, entry, composer, 0);
    }

    public static void ManageMelroNixScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        StoreLocatorScreensKt.ManageMelroNixScreen(navController, content, entry, composer, 0);
    }

    public static void ManageMelroNixWebViewScreen(int changed, NavController navController, Composer composer) {
        StoreLocatorScreensKt.ManageMelroNixWebViewScreen(navController, composer, 0);
    }
}
