package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

/**
 * The start-up graph's routers (SettingsRoutes.kt) in the compiled form that the graph's entries
 * call: the change flags first (or last), then the arguments and the composer. Each passes on to
 * the router with no change flags, so the router compares its arguments itself.
 */
public final class SettingsRoutes {
    private SettingsRoutes() {
    }

    public static void PreferenceSettingsRoute(NavController navController, Composer composer, int changed) {
        SettingsRoutesKt.PreferenceSettingsRoute(navController, composer, 0);
    }

    public static void ConsentSettingRoute(int changed, NavBackStackEntry entry, NavController navController, Context context, Composer composer) {
        SettingsRoutesKt.ConsentSettingRoute(navController, context, entry, composer, 0);
    }

    public static void PushNotificationPermissionRoute(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        SettingsRoutesKt.PushNotificationPermissionRoute(navController, entry, composer, 0);
    }
}
