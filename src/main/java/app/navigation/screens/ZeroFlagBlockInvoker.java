package app.navigation.screens;

/**
 * Restart lambda for deliveryPreferencesScreen; the changed value passed to the constructor is not
 * kept.
 */
public final class ZeroFlagBlockInvoker implements kotlin.jvm.functions.Function2 {
    public final W2.c0_2 navController;
    public final kotlin.jvm.functions.Function3 content;
    public ZeroFlagBlockInvoker(int changed, W2.c0_2 navController, kotlin.jvm.functions.Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag is always 1, so every rerun passes the same forced-recompose bit.
        app.navigation.screens.TrackingScreens.deliveryPreferencesScreen(F0.U0_2.a(1), this.navController, composer, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
