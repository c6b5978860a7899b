/*
 * Writes isHomeDataRefreshRequired into the SavedStateHandle of the entry below the current one,
 * then pops back to that entry. It takes the same steps, in the same order, as RefreshHomeAction2.
 */
package app.home;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class ReloadHomeAction implements Function0 {
    public final NavHostController homeScreen;
    public final boolean refreshRequired;

    public ReloadHomeAction(NavHostController homeScreen, boolean refreshRequired) {
        this.homeScreen = homeScreen;
        this.refreshRequired = refreshRequired;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.homeScreen;
        // The entry is looked up first because the pop changes which entry counts as previous.
        NavBackStackEntry currentBackStackEntry = navController.getPreviousBackStackEntry();
        // A missing entry or saved state only skips the flag; the pop always runs.
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The flag is written before the pop, so the value is already in place when the
                // lower entry becomes current again.
                savedStateHandle.set("isHomeDataRefreshRequired", this.refreshRequired);
            }
        }
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
