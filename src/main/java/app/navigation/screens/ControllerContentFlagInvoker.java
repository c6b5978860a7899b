package app.navigation.screens;

/**
 * Restart lambda for showPremiumUpgradeCheckout, with the entry, controller and content block.
 */
public final class ControllerContentFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.j_2 backStackEntry;
    public final W2.c0_2 navController;
    public final kotlin.jvm.functions.Function3 content;
    public ControllerContentFlagInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from the captured changed value with bit 1 added.
        int updateChangedFlags = F0.U0_2.a(this.changed | 1);
        W2.j_2 navBackStackEntry = this.backStackEntry;
        app.navigation.screens.PremiumUpgradeScreens.showPremiumUpgradeCheckout(updateChangedFlags, navBackStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
