package app.navigation.screens;

/**
 * Restart lambda that recomposes showEnrollmentUpdates with the captured entry, controller and
 * content.
 */
public final class FlagContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.j_2 backStackEntry;
    public final kotlin.jvm.functions.Function3 cont;
    public final W2.c0_2 navController;
    public FlagContentInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController, kotlin.jvm.functions.Function3 cont) {
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.cont = cont;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Content comes after the composer in this callee's signature.
        app.navigation.screens.PreferencesScreens.showEnrollmentUpdates(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, composer, this.cont);
        return kotlin.Unit.INSTANCE;
    }
}
