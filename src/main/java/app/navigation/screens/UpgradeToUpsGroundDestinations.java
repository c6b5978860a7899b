package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * The service upgrade's routers (UpgradeToUpsGroundDestinations.kt) in the compiled form that the
 * graph's entries call: the change flags first, then the back stack entry, the controller, the
 * composer and (the known route's) snackbar callback. Each passes on to its router with no change
 * flags of its own (0: every argument is compared), as DalleNorScreens does.
 */
public final class UpgradeToUpsGroundDestinations {
    private UpgradeToUpsGroundDestinations() {
    }

    public static void UpgradeToUpsGroundKnownScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer, Function3 showSnackBar) {
        UpgradeToUpsGroundDestinationsKt.UpgradeToUpsGroundKnownScreen(navController, showSnackBar, entry, composer, 0);
    }

    public static void UpgradeToUpsGroundRequesterInfoScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer) {
        UpgradeToUpsGroundDestinationsKt.UpgradeToUpsGroundRequesterInfoScreen(navController, entry, composer, 0);
    }

    public static void UpgradeToUpsGroundUnknownScreen(int changed, NavBackStackEntry entry, NavController navController,
            Composer composer) {
        UpgradeToUpsGroundDestinationsKt.UpgradeToUpsGroundUnknownScreen(navController, entry, composer, 0);
    }
}
