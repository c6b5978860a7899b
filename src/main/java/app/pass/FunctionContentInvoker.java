/*
 * Redraws InStorePassScreensKt.PassWithSnackbar with a navigation controller, UI state, events
 * object and a three-argument content lambda captured at construction, plus the original changed
 * flags. The flags get their lowest bit set before updateChangedFlags, so 2 becomes 3. The Integer
 * that Compose supplies is only null-checked.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.profile.InStoreActivityEvents;
import app.profile.StoreActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class FunctionContentInvoker implements Function2 {
    public final NavHostController navController;
    public final StoreActivityUiState uiState;
    public final InStoreActivityEvents events;
    /**
     * Passed through unchanged and never invoked here.
     */
    public final Function3 content;
    /**
     * Kept from the original composable call and reused on every invoke in place of the Integer
     * that Compose passes in.
     */
    public final int changed;

    public FunctionContentInvoker(NavHostController navController, StoreActivityUiState uiState, InStoreActivityEvents events, Function3 content, int changed) {
        this.navController = navController;
        this.uiState = uiState;
        this.events = events;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InStorePassScreensKt.PassWithSnackbar(this.navController, this.uiState, this.events, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
