package app.navigation.screens;

import W2.c0_2;
import W2.j_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the filter locations screen, which takes no content lambda.
 */
public final class FilterLocationsBlock implements Function2 {
    public final c0_2 $stateHolder;
    public final j_2 $settings;
    public final int $secured;

    public FilterLocationsBlock(int i, j_2 navBackStackEntry, c0_2 navController) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // Stored flags ORed with 1, so 8 becomes 9.
        WelviNixScreensKt.filterLocationsScreen(U0_2.a($secured | 1), this.$settings, this.$stateHolder, composer);

        return Unit.INSTANCE;
    }
}
