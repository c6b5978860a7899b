package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The alternate delivery location routers (SelriRelScreens.kt) in the compiled form that the
 * graph's entries call: the change flags first, then the back stack entry, the controller, the
 * composer and the snackbar callback. Each passes on to its router with no change flags of its own
 * (0: every argument is compared), since the callers' flags describe their own argument order.
 */
public final class SelriRelScreens {
    private SelriRelScreens() {
    }

    public static void JalviRixLocationHomeScreen(int changed, NavBackStackEntry entry, NavController navController,
            Context context, Composer composer, Function3 showSnackBar) {
        SelriRelScreensKt.JalviRixLocationHomeScreen(navController, showSnackBar, context, entry, composer, 0);
    }

    public static void JalviRixLocationListScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        SelriRelScreensKt.JalviRixLocationListScreen(navController, showSnackBar, entry, composer, 0);
    }

    public static void ADLSelectedLocationDetailsScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer) {
        SelriRelScreensKt.ADLSelectedLocationDetailsScreen(entry, navController, composer, 0);
    }
}
