package app.navigation.screens;

/**
 * Restart lambda for showSnackBarScreen; the constructor's changed argument is not stored.
 */
public final class ZeroFlagContentInvoker implements kotlin.jvm.functions.Function2 {
    public final W2.c0_2 navController;
    public final kotlin.jvm.functions.Function3 content;
    public ZeroFlagContentInvoker(int changed, W2.c0_2 navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Constant flag of 1 is passed, so the constructor value never matters here.
        app.navigation.screens.TrackingScreens.showSnackBarScreen(F0.U0_2.a(1), this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
