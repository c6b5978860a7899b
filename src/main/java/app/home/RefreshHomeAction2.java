/*
 * Pops the current destination after leaving a refresh flag for the screen underneath it. The flag
 * goes under isHomeDataRefreshRequired into the SavedStateHandle of the previous back stack entry,
 * so that screen can read it once it is shown again.
 */
package app.home;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class RefreshHomeAction2 implements Function0 {
    public final NavHostController homeScreen;
    public final boolean refreshRequired;

    public RefreshHomeAction2(NavHostController homeScreen, boolean refreshRequired) {
        this.homeScreen = homeScreen;
        this.refreshRequired = refreshRequired;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.homeScreen;
        // The previous entry is read before popping. After popBackStack, the "previous" entry
        // would be one level deeper, so a later lookup would target a different destination.
        NavBackStackEntry currentBackStackEntry = navController.getPreviousBackStackEntry();
        // Without a back stack entry or saved state the flag is skipped, but the pop still
        // happens.
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The value is boxed to a Boolean. A false is written too, so a true left by an
                // earlier call is overwritten.
                savedStateHandle.set("isHomeDataRefreshRequired", this.refreshRequired);
            }
        }
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
