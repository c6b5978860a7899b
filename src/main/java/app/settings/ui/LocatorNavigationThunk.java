package app.settings.ui;

import F0.L1_2;
import F0.u0_2;

import W2.c0_2;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.profile3.UserPreferencesScreenKt;

/**
 * Navigation callback. Each constructor fixes variant, so the type of target always matches its
 * branch.
 */
public final class LocatorNavigationThunk implements Function0 {
    public final int variant;
    public final c0_2 navController;
    public final Object target;

    /**
     * Variant 1: target is a state, and its value is passed to navigateHome.
     */
    public LocatorNavigationThunk(u0_2 target, c0_2 navController) {
        variant = 1;
        this.navController = navController;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Launches the locator block in target's scope before navigating; the launch
                    // is not awaited.
                    gs.h_2.b((I_2) this.target, null, null, new SettingsScreenKt$StoreLocatorLaunchBlock(2, null), 3);
                    UpsPassAndLocatorDestination.StoreLocator locator = new UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR",
                            2);
                    W2.m.u(navController, locator, null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    L1_2 state = (L1_2) this.target;
                    // A null state gives a null value, which is still passed to navigateHome.
                    String value = state != null ? (String) state.getValue() : null;
                    UserPreferencesScreenKt.navigateHome(navController, value);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 0: target is the coroutine scope used before opening the store locator.
     */
    public LocatorNavigationThunk(c0_2 navController, I_2 target) {
        variant = 0;
        this.target = target;
        this.navController = navController;
    }
}
