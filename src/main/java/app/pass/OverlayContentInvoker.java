/*
 * Redraws PassScreen.PassList from captured UI state, events and navigation controller. The stored
 * changed flags get their lowest bit set before updateChangedFlags, so 2 becomes 3, and the
 * Integer argument is only unboxed.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.profile.InStoreActivityEvents;
import app.profile.StoreActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class OverlayContentInvoker implements Function2 {
    public final StoreActivityUiState uiState;
    public final InStoreActivityEvents events;
    public final NavHostController navController;
    public final int changed;

    /**
     * The constructor order is changed, events, uiState, navController. The PassList call repeats
     * this order with the composer appended.
     */
    public OverlayContentInvoker(int changed, InStoreActivityEvents events, StoreActivityUiState uiState, NavHostController navController) {
        this.uiState = uiState;
        this.events = events;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed here come from the stored value, not from the Integer that Compose
        // supplies.
        PassScreen.PassList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.events, this.uiState, this.navController, composer);
        return Unit.INSTANCE;
    }
}
