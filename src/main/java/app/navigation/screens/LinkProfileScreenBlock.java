package app.navigation.screens;

import W2.c0_2;
import W2.j_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose restart lambda: invoking it redraws the link profile screen with the same captured
 * arguments.
 */
public final class LinkProfileScreenBlock implements Function2 {
    public final c0_2 $stateHolder;
    public final Function3 $content;
    public final j_2 $settings;
    public final int $secured;

    public LinkProfileScreenBlock(int i, j_2 navBackStackEntry, c0_2 navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The stored flags are ORed with 1 before passing them on; 0 becomes 1, 6 stays 7.
        LoginDestinationsKt.linkProfileScreen(U0_2.a($secured | 1), this.$settings, this.$stateHolder, composer, this.$content);

        return Unit.INSTANCE;
    }
}
