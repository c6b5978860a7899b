package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The preferences graph's screens (PreferencesScreens.kt) in the compiled form that the graph's
 * route bodies call: the change flags, the controller, the composer and the snackbar callback. It
 * passes on with no change flags, so the screen compares its arguments itself; the graph's
 * controller is a NavHostController.
 */
public final class PreferencesScreensRoutes {
    private PreferencesScreensRoutes() {
    }

    /** The package upgrade options (PreferencesScreens.kt's showTaldaRelOptions). */
    public static void showTaldaRelOptions(int changed, NavController navController, Composer composer, Function3 showSnackBar) {
        PreferencesScreens.showTaldaRelOptions((NavHostController) navController, showSnackBar, composer, 0);
    }
}
