package app.navigation.screens;

/**
 * Restart lambda for showLeaveAtSelection, holding the back stack entry, controller and content
 * block.
 */
public final class ControllerContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public ControllerContentInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are the stored value with bit 1 set, passed through F0.U0_2.a.
        app.navigation.screens.PreferencesScreens.showLeaveAtSelection(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
