/*
 * Runs one of two no-argument actions, and each constructor fixes which one through kind. The
 * scope form launches TrackListRefresher in a given coroutine scope with a view model and a
 * MutableState. The navigation form first checks an auto-save flag. If the flag is true, it writes
 * a refresh request and the favourites list into the previous back stack entry's SavedStateHandle.
 * It then navigates up whether the flag is set or not.
 */
package app.home;

import java.util.List;

import app.account3.HomeViewModel;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshHomeAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Object owner;
    public final Object items;

    /**
     * Sets kind 1. The shared fields are reused so that owner holds the NavController, items the
     * favourites list and state the auto-save flag.
     */
    public RefreshHomeAction(MutableState autoSaved, NavController navController, List favourites) {
        this.kind = 1;
        this.state = autoSaved;
        this.owner = navController;
        this.items = favourites;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.owner;
                HomeViewModel viewModel2 = (HomeViewModel) this.items;
                MutableState selectedItemState = (MutableState) this.state;
                // Returns once the refresh coroutine is launched, without waiting for
                // TrackListRefresher to run.
                CoroutineLauncher.launch(scope, null, null, new TrackListRefresher(viewModel2, selectedItemState, null), 3);
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) this.owner;
                List favourites = (List) this.items;
                MutableState autoSaved = (MutableState) this.state;
                // The flag is unboxed here, so a state holding null instead of a Boolean throws
                // NullPointerException.
                if ((Boolean) autoSaved.getValue()) {
                    // The entry is read before navigateUp, so the values go to the previous entry's
                    // saved state. A null entry or handle skips the write.
                    NavBackStackEntry previousBackStackNavEntry = navController.getPreviousBackStackEntry();
                    SavedStateHandle previousBackStackSvdStateHandle = previousBackStackNavEntry != null ? previousBackStackNavEntry.getSavedStateHandle() : null;
                    if (previousBackStackSvdStateHandle != null) {
                        previousBackStackSvdStateHandle.set("isHomeDataRefreshRequired", Boolean.TRUE);
                    }
                    // The previous entry is looked up again for the second key. Nothing between
                    // the two lookups changes the back stack, so both writes go to the same entry.
                    NavBackStackEntry previousBackStackNavEntry2 = navController.getPreviousBackStackEntry();
                    SavedStateHandle previousBackStackSvdStateHandle2 = previousBackStackNavEntry2 != null ? previousBackStackNavEntry2.getSavedStateHandle() : null;
                    if (previousBackStackSvdStateHandle2 != null) {
                        previousBackStackSvdStateHandle2.set("updateFavoritePresetItems", favourites);
                    }
                }
                // Runs for both flag values. When the flag is false, the previous entry gets
                // neither key.
                navController.navigateUp();
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0. owner holds the coroutine scope, items the HomeViewModel and state the
     * MutableState passed to TrackListRefresher.
     */
    public RefreshHomeAction(CoroutineScope coroutineScope, HomeViewModel homeViewModel, MutableState mutableState2) {
        this.kind = 0;
        this.owner = coroutineScope;
        this.items = homeViewModel;
        this.state = mutableState2;
    }
}
