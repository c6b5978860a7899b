package app.navigation.screens;

import W2.c0_2;
import W2.j_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the access point screen with entry, controller and content.
 */
public final class AccessPointBlock implements Function2 {
    public final c0_2 $stateHolder;
    public final j_2 $settings;
    public final Function3 $content;
    public final int $secured;

    public AccessPointBlock(int i, j_2 navBackStackEntry, c0_2 navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // Stored flags with the low bit set before the call.
        WelviNixScreensKt.accessPointScreen(U0_2.a($secured | 1), this.$settings, this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
