/*
 * Hands results back to the previous screen. It may flag a home data refresh, stores the favorite
 * preset list on the previous back stack entry when that entry exists, and then pops the current
 * one.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritePresetRefreshAction implements Function0 {
    public final MutableState flagState;
    public final NavHostController viewModel;
    public final List items;

    public FavoritePresetRefreshAction(MutableState requiredState, NavHostController navController, List list) {
        this.flagState = requiredState;
        this.viewModel = navController;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        SavedStateHandle savedStateHandle, savedStateHandle2;
        // The refresh flag is written only when the state holds true; false leaves any earlier
        // value on that entry as it was.
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            NavBackStackEntry currentEntry = this.viewModel.getPreviousBackStackEntry();
            if (currentEntry != null && (savedStateHandle2 = currentEntry.getSavedStateHandle()) != null) {
                // Written to the previous entry, the screen returned to once this one is popped below.
                savedStateHandle2.set("isHomeDataRefreshRequired", Boolean.TRUE);
            }
        }
        NavBackStackEntry currentEntry2 = this.viewModel.getPreviousBackStackEntry();
        if (currentEntry2 != null && (savedStateHandle = currentEntry2.getSavedStateHandle()) != null) {
            // The list is stored even when empty, replacing any list set under this key before.
            savedStateHandle.set("updateFavoritePresetItems", this.items);
        }
        // Popping comes last, so both values are already in place when the previous entry becomes
        // current.
        this.viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
