package app.navigation.screens;

/**
 * Restart lambda for homeScreen, which takes two environment objects; unlike its siblings, the
 * constructor takes changed last.
 */
public final class FullFlagsContentInvoker implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final W2.c0_2 navController;
    public final W2.j_2 backStackEntry;
    public final kotlin.jvm.functions.Function3 content;
    public final app.support.DefaultVAEnvironment vaEnvironment;
    public final app.support.DefaultEnvironment environment;
    public FullFlagsContentInvoker(W2.j_2 backStackEntry, W2.c0_2 navController, kotlin.jvm.functions.Function3 content, app.support.DefaultVAEnvironment vaEnvironment, app.support.DefaultEnvironment environment, int changed) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.content = content;
        this.vaEnvironment = vaEnvironment;
        this.environment = environment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are computed from the stored value with bit 1 set.
        int updateChangedFlags = F0.U0_2.a(this.changed | 1);
        // homeScreen takes the composer and flags last, unlike most screens in this package.
        app.navigation.screens.PaymentScreens2.homeScreen(this.backStackEntry, this.navController, this.content, this.vaEnvironment, this.environment, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
