package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.navigation.screens.LoginDestinationsKt;

import kotlin.jvm.functions.Function3;

/**
 * The login and sign-up graph's screens (LoginDestinations.kt) in the compiled form that the graph's
 * route bodies call: the change flags, the back-stack entry, the controller, the composer and the
 * snackbar callback. Each passes on to its screen with no change flags, so the screen compares its
 * arguments itself.
 */
public final class LoginAndSignUpScreensKt {
    private LoginAndSignUpScreensKt() {
    }

    /** The PIN sent to a recovery e-mail (LoginAndSignUpDestination.EmailPinValidationScreen). */
    public static void emailPinValidationScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        LoginDestinationsKt.emailPinValidationScreen(navController, showSnackBar, entry, composer, 0);
    }

    /** Linking a profile (LoginAndSignUpDestination.LinkUpsProfileScreen). */
    public static void linkProfileScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        LoginDestinationsKt.linkUpsProfileScreen(navController, showSnackBar, entry, composer, 0);
    }

    /** The PIN sent while signing up (LoginAndSignUpDestination.SignupPinValidationScreen). */
    public static void signupPinValidationScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        LoginDestinationsKt.signupPinValidationScreen(navController, showSnackBar, entry, composer, 0);
    }

    /** Signing up after a social login (LoginAndSignUpDestination.SocialSignUpScreen). */
    public static void socialSignUpScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        LoginDestinationsKt.socialSignUpScreen(navController, showSnackBar, entry, composer, 0);
    }

    /** Accepting the terms again (LoginAndSignUpDestination.ReAcceptanceUTAScreen). */
    public static void reAcceptanceUtaScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        LoginDestinationsKt.reAcceptanceUtaScreen(navController, showSnackBar, entry, composer, 0);
    }
}
