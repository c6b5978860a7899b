package app.navigation.screens;

import W2.c0_2;
import W2.j_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that redraws the banner with its captured context, entry and controller.
 */
public final class AdobeBannerBlock implements Function2 {
    public final Context $context;
    public final c0_2 $stateHolder;
    public final j_2 $settings;
    public final int $secured;

    public AdobeBannerBlock(int i, j_2 navBackStackEntry, c0_2 navController, Context context) {
        this.$context = context;
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // Low bit set on the stored flags, so 4 becomes 5.
        DestinationScreens.showAdobeBanner(U0_2.a($secured | 1), this.$settings, this.$stateHolder, this.$context, composer);

        return Unit.INSTANCE;
    }
}
