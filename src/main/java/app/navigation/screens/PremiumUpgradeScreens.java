package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The profile graph's screens (PremiumUpgradeScreens.kt, and the premium ones in
 * PremiumUpgradeFlowScreens.kt, the payment options in PaymentSelectionScreens.kt, the onboarding one in
 * ProfileOptionScreens.kt) in the compiled form that the graph's entries (app/navigation3)
 * call. Each passes on to its screen with no change flags, so the screen compares its arguments
 * itself.
 */
public final class PremiumUpgradeScreens {
    private PremiumUpgradeScreens() {
    }

    /** The premium checkout (ProfileDestination.PremiumUpgradeCheckoutScreen). */
    public static void showPremiumUpgradeCheckout(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PremiumUpgradeFlowScreensKt.showPremiumUpgradeCheckout((NavHostController) navController, entry, content, composer, 0);
    }

    /** The premium membership confirmed (ProfileDestination.PremiumUpgradeConfirmationScreen). */
    public static void showPremiumUpgradeConfirmation(int changed, NavBackStackEntry entry, NavController navController, Composer composer) {
        PremiumUpgradeFlowScreensKt.showPremiumUpgradeConfirmation((NavHostController) navController, entry, composer, 0);
    }

    /** What premium offers, with its fee (ProfileDestination.PremiumUpgradeInfoScreen). */
    public static void showPremiumUpgradeInfo(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PremiumUpgradeFlowScreensKt.showPremiumUpgradeInfo((NavHostController) navController, entry, content, composer, 0);
    }

    /** The payment options (ProfileDestination.PaymentOptionsScreen, PaymentSelectionScreens.kt). */
    public static void showPaymentSelection(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        PaymentSelectionScreensKt.showPaymentSelection((NavHostController) navController, entry, content, composer, 0);
    }

    /** The onboarding's checklist (ProfileDestination.OnboardingScreen, ProfileOptionScreens.kt). */
    public static void showUserAccount(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        ProfileOptionScreensKt.showUserAccount((NavHostController) navController, entry, content, composer, 0);
    }

    /** The account hub (ProfileDestination.UserAccountScreen). */
    public static void showUserPreferences(int changed, NavController navController, Composer composer, Function3 content) {
        PremiumUpgradeScreensKt.showUserPreferences((NavHostController) navController, content, composer, 0);
    }
}
