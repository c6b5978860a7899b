package app.navigation.screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

/**
 * The membership graph's edit screens (MembershipScreens.kt) in the compiled form that the graph's
 * entries call. Each passes on to its screen with no change flags, so the screen compares its
 * arguments itself.
 */
public final class MembershipScreens {
    private MembershipScreens() {
    }

    /** The location nickname's editor (MembershipDetailsDestination.EditLocationNicknameScreen). */
    public static void showEnrollmentDescriptionScreen(int changed, NavHostController navController, Composer composer, Function3 content) {
        MembershipScreensKt.EditLocationNicknameRoute(navController, content, composer, 0);
    }
}
