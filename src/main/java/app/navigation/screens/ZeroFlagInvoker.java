package app.navigation.screens;

/**
 * Restart lambda for typeAheadScreen; only the nav controller is kept, and the constructor's int
 * is dropped.
 */
public final class ZeroFlagInvoker implements kotlin.jvm.functions.Function2 {
    public final W2.c0_2 navController;
    public ZeroFlagInvoker(W2.c0_2 navController, int changed) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Constant 1, because no changed value is kept; here the flags go last in the call.
        int updateChangedFlags = F0.U0_2.a(1);
        W2.c0_2 navController = this.navController;
        app.navigation.screens.PaymentScreens2.typeAheadScreen(navController, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
