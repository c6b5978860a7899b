/*
 * Redraws PassScreen.PassScaffold with a navigation controller, UI state and events captured at
 * construction. It passes the stored changed flags with their lowest bit set through
 * updateChangedFlags, and the Integer argument is only unboxed.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.profile.InStoreActivityEvents;
import app.profile.StoreActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class OptionsContentInvoker implements Function2 {
    public final NavHostController navController;
    public final StoreActivityUiState uiState;
    public final InStoreActivityEvents events;
    public final int changed;

    /**
     * Parameters arrive in the reverse of the field order: changed, events, uiState,
     * navController.
     */
    public OptionsContentInvoker(int changed, InStoreActivityEvents events, StoreActivityUiState uiState, NavHostController navController) {
        this.navController = navController;
        this.uiState = uiState;
        this.events = events;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // PassScaffold receives the flags first and the composer last, with events, uiState and
        // navController in between.
        PassScreen.PassScaffold(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.events, this.uiState, this.navController, composer);
        return Unit.INSTANCE;
    }
}
