package app.navigation.screens;

/**
 * Restart lambda for pickAddressFromContactScreen, taking only the entry and controller.
 */
public final class ControllerOwnerInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public ControllerOwnerInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags are the stored value with bit 1 set, then entry, controller and composer.
        app.navigation.screens.DestinationScreens.pickAddressFromContactScreen(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, composer);
        return kotlin.Unit.INSTANCE;
    }
}
