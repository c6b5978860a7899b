package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function3;

/**
 * Profile creation (LoginDestinations.kt's createProfileScreen) in the compiled form that the
 * profile graph's account entry calls; it passes no change flags, so the screen compares its
 * arguments itself.
 */
public final class ProfileCreateScreens {
    private ProfileCreateScreens() {
    }

    /** The create-profile screen for a signed-out user who opened the account screen. */
    public static void createProfileScreen(int changed, NavBackStackEntry entry, NavController navController, Composer composer, Function3 content) {
        LoginDestinationsKt.createProfileScreen(navController, content, entry, composer, 0);
    }
}
