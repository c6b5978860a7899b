package app.home;

import androidx.lifecycle.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.BackStackEntry;
import navigation.NavController2;

/**
 * Action that stores the home refresh flag on the current back stack entry and then refreshes
 * navigation.
 */
public final class ReloadHomeAction implements Function0 {
    public final NavController2 homeScreen;
    public final boolean refreshRequired;

    public ReloadHomeAction(NavController2 homeScreen, boolean refreshRequired) {
        this.homeScreen = homeScreen;
        this.refreshRequired = refreshRequired;
    }

    @Override
    public final Object invoke() {
        NavController2 navController = this.homeScreen;
        BackStackEntry currentBackStackEntry = navController.currentBackStackEntry();
        // A missing entry or saved state only skips the flag; the refresh always runs.
        if (currentBackStackEntry != null) {
            N_2 savedStateHandle = currentBackStackEntry.savedStateHandle();
            if (savedStateHandle != null) {
                // The key must match the name the home screen reads.
                savedStateHandle.f(this.refreshRequired, "isHomeDataRefreshRequired");
            }
        }
        navController.refresh();
        return Unit.INSTANCE;
    }
}
