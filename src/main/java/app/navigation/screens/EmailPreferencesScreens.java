package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The notification-settings routers (EmailPreferencesScreens.kt) in the compiled form that the
 * graph's entries and their restart lambdas call: the change flags, then the router's arguments,
 * the composer and the snackbar callback. Each passes on to the router with no change flags, so
 * the router compares its arguments itself.
 */
public final class EmailPreferencesScreens {
    private EmailPreferencesScreens() {
    }

    public static void PreferencesScreen(int changed, NavController navController, Context context, Composer composer) {
        EmailPreferencesScreensKt.PreferencesScreen(navController, context, composer, 0);
    }

    public static void EnrollmentUpdatesScreen(int changed, NavBackStackEntry entry, NavController navController, Context context,
            Composer composer, Function3 showSnackBar) {
        EmailPreferencesScreensKt.EnrollmentUpdatesScreen(entry, navController, context, showSnackBar, composer, 0);
    }

    public static void EnrollmentDetailsScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        EmailPreferencesScreensKt.EnrollmentDetailsScreen(entry, navController, composer, 0);
    }

    public static void PreferencesSnackBarScreen(int changed, NavController navController, Composer composer, Function3 showSnackBar) {
        EmailPreferencesScreensKt.PreferencesSnackBarScreen(navController, showSnackBar, composer, 0);
    }

    public static void AddEmailPrefScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        EmailPreferencesScreensKt.AddEmailPrefScreen(entry, navController, composer, 0);
    }

    public static void EmailAlertsScreen(int changed, NavController navController, Composer composer, Function3 showSnackBar) {
        EmailPreferencesScreensKt.EmailAlertsScreen(navController, showSnackBar, composer, 0);
    }
}
