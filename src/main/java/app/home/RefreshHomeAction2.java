package app.home;

import androidx.lifecycle.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.BackStackEntry;
import navigation.NavController2;

/**
 * Action that tells the current screen whether home data must be reloaded, then refreshes
 * navigation.
 */
public final class RefreshHomeAction2 implements Function0 {
    public final NavController2 homeScreen;
    public final boolean refreshRequired;

    public RefreshHomeAction2(NavController2 homeScreen, boolean refreshRequired) {
        this.homeScreen = homeScreen;
        this.refreshRequired = refreshRequired;
    }

    @Override
    public final Object invoke() {
        NavController2 navController = this.homeScreen;
        BackStackEntry currentBackStackEntry = navController.currentBackStackEntry();
        // Without a back stack entry or saved state the flag is skipped, but the refresh still
        // happens.
        if (currentBackStackEntry != null) {
            N_2 savedStateHandle = currentBackStackEntry.savedStateHandle();
            if (savedStateHandle != null) {
                // The key string must match the reader of this flag exactly, or the value is never
                // seen.
                savedStateHandle.f(this.refreshRequired, "isHomeDataRefreshRequired");
            }
        }
        navController.refresh();
        return Unit.INSTANCE;
    }
}
