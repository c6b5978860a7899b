package app.navigation.screens;

/**
 * Restart lambda for the ground upgrade requester info screen; no content block is captured.
 */
public final class ControllerOnlyFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public ControllerOnlyFlagInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Stored flags with bit 1 set; the int Compose passes in is dropped.
        app.navigation.screens.UpgradeToUpsGroundDestinations.UpgradeToUpsGroundRequesterInfoScreen(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, composer);
        return kotlin.Unit.INSTANCE;
    }
}
