package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The home graph's screens of PaymentScreens2 in the compiled form that the graph's route bodies
 * call (the change flags, the entry, the controller, the composer and the snackbar callback, or the
 * controller, the composer and the flags). The graph's controller is a NavHostController.
 */
public final class PaymentScreens2Routes {
    private PaymentScreens2Routes() {
    }

    /** The tutorial (HomeDestination.TutorialScreenUI); no change flags, so the screen compares its arguments itself. */
    public static void tutorialScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        PaymentScreens2.INSTANCE.tutorialScreen((NavHostController) navController, entry, composer, 0);
    }

    /** The shipments with a balance due (HomeDestination.BalanceDueList). */
    public static void paymentDueShipmentsScreen(NavController navController, Composer composer, int changed) {
        PaymentScreens2.INSTANCE.paymentDueShipmentsScreen((NavHostController) navController, composer, changed);
    }

    /** The search (HomeDestination.SearchScreen). */
    public static void recoveryScreen(NavController navController, Composer composer, int changed) {
        PaymentScreens2.INSTANCE.recoveryScreen((NavHostController) navController, composer, changed);
    }

    /** The content screen of PaymentScreens2. */
    public static void contentScreen(NavController navController, Composer composer, int changed) {
        PaymentScreens2.INSTANCE.contentScreen((NavHostController) navController, composer, changed);
    }

    /** A label's details (HomeDestination.GetLabelUI); no change flags, so the screen compares its arguments itself. */
    public static void dorroLioDetailScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 showSnackBar) {
        PaymentScreens2.INSTANCE.dorroLioDetailScreen((NavHostController) navController, showSnackBar, entry, composer, 0);
    }
}
