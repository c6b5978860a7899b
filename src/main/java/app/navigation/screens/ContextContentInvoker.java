package app.navigation.screens;

/**
 * Restart lambda for authorizeSignatureScreen, which also needs an Android Context as well as the
 * entry, controller and content.
 */
public final class ContextContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final android.content.Context context;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public final kotlin.jvm.functions.Function3 cont;
    public ContextContentInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController, android.content.Context context, kotlin.jvm.functions.Function3 cont) {
        this.navController = navController;
        this.context = context;
        this.backStackEntry = backStackEntry;
        this.cont = cont;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Compute the flags first; the rest of the call uses the captured fields unchanged.
        int updateChangedFlags = F0.U0_2.a(this.changed | 1);
        W2.j_2 navBackStackEntry = this.backStackEntry;
        kotlin.jvm.functions.Function3 function3 = this.cont;
        android.content.Context context = this.context;
        // Argument order differs from the constructor: flags, entry, controller, context,
        // composer, then content.
        app.navigation.screens.TrackingScreens.authorizeSignatureScreen(updateChangedFlags, navBackStackEntry, this.navController, context, composer, function3);
        return kotlin.Unit.INSTANCE;
    }
}
