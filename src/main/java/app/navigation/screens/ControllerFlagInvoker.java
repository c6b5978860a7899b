package app.navigation.screens;

/**
 * Restart lambda for the unknown-address ground upgrade screen, with the back stack entry and
 * controller but no content block.
 */
public final class ControllerFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public ControllerFlagInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags go first, then the entry, the controller and the composer.
        app.navigation.screens.UpgradeToUpsGroundDestinations.UpgradeToUpsGroundUnknownScreen(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, composer);
        return kotlin.Unit.INSTANCE;
    }
}
