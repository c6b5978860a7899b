package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back action. It flags the home screen for refresh only when the state is true, always passes the
 * updated preset list back, and then leaves.
 */
public final class FavoritePresetRefreshAction implements Function0 {
    public final F0.u0_2 flagState;
    public final W2.c0_2 viewModel;
    public final List items;

    public FavoritePresetRefreshAction(F0.u0_2 requiredState, W2.c0_2 navController, List list) {
        this.flagState = requiredState;
        this.viewModel = navController;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        SavedStateHandle savedStateHandle, savedStateHandle2;
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            W2.j_2 currentEntry = this.viewModel.n();
            if (currentEntry != null && (savedStateHandle2 = currentEntry.b()) != null) {
                // Written to the current entry before it is popped below.
                savedStateHandle2.f(Boolean.TRUE, "isHomeDataRefreshRequired");
            }
        }
        W2.j_2 currentEntry2 = this.viewModel.n();
        if (currentEntry2 != null && (savedStateHandle = currentEntry2.b()) != null) {
            // Stores the list as is; a null list is stored as null.
            savedStateHandle.f(this.items, "updateFavoritePresetItems");
        }
        // Runs last so both saved-state writes happen before the entry is popped.
        this.viewModel.w();
        return Unit.a;
    }
}
