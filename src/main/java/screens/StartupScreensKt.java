package screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * The start-up screens in the compiled form that the navigation entries call: the change flags
 * first, then the arguments and the composer.
 */
public final class StartupScreensKt {
    private StartupScreensKt() {
    }

    public static void StartupScreen(int changed, NavHostController navigator, Context appContext, Composer composer) {
        StartupScreenContentKt.StartupScreen(navigator, appContext, composer, changed);
    }

    public static void UserAgreementScreen(int changed, NavHostController navigator, Context appContext, Composer composer) {
        StartupScreenContentKt.UserAgreementScreen(navigator, appContext, composer, changed);
    }

    public static void ConsentScreen(int changed, NavHostController navigator, Context appContext, Composer composer) {
        StartupScreenContentKt.ConsentScreen(navigator, appContext, composer, changed);
    }
}
