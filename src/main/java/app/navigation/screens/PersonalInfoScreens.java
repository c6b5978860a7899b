package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The personal-information routers (PersonalInfoScreens.kt) in the compiled form that the graph's
 * entries and their restart lambdas call: the change flags, the back-stack entry, the controller,
 * the composer and the snackbar callback. Each passes on to the router with no change flags, so
 * the router compares its arguments itself.
 */
public final class PersonalInfoScreens {
    private PersonalInfoScreens() {
    }

    public static void showDashboard(NavController navController, Composer composer, int changed) {
        PersonalInfoScreensKt.showDashboard((NavHostController) navController, composer, 0);
    }

    public static void showHome(int changed, NavController navController, Composer composer, Function3 content) {
        PersonalInfoScreensKt.showHome((NavHostController) navController, content, composer, 0);
    }

    public static void EditEmailScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PersonalInfoScreensKt.EditEmailScreen((NavHostController) navController, content, entry, composer, 0);
    }

    public static void EditPhoneNoScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PersonalInfoScreensKt.EditPhoneNoScreen((NavHostController) navController, content, entry, composer, 0);
    }

    public static void EditPasswordScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        EditPasswordRouteKt.EditPasswordScreen((NavHostController) navController, content, entry, composer, 0);
    }

    public static void EditFullNameScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PersonalInfoScreensKt.EditFullNameScreen((NavHostController) navController, content, entry, composer, 0);
    }
}
