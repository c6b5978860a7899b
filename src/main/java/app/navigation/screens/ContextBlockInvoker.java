package app.navigation.screens;

/**
 * Restart lambda for showSecurityGateCode, carrying a back stack entry, controller, context and
 * content block.
 */
public final class ContextBlockInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final kotlin.jvm.functions.Function3 content;
    public final android.content.Context context;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public ContextBlockInvoker(int changed, W2.j_2 backStackEntry, W2.c0_2 navController, android.content.Context context, kotlin.jvm.functions.Function3 content) {
        this.content = content;
        this.context = context;
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The composer goes between the context and the content block, matching the callee's
        // parameter order.
        app.navigation.screens.PreferencesScreens.showSecurityGateCode(F0.U0_2.a(this.changed | 1), this.backStackEntry, this.navController, this.context, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
