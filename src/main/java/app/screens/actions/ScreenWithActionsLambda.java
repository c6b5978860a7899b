/*
 * Wraps NavigationComposables.InfoRow as a function that takes a Composer and an Int. It captures
 * the caller's change flags, navigation controller, UI state and actions, then passes them with
 * the Composer from the first invoke argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import screenstate.ScreenActions;
import screenstate.ScreenUiState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWithActionsLambda implements Function2 {
    public final int $$changed;
    public final ScreenActions $actions;
    public final NavController $navController;
    public final ScreenUiState $uiState;

    public ScreenWithActionsLambda(int p0, NavController p1, ScreenUiState p2, ScreenActions p3) {
        this.$uiState = p2;
        this.$actions = p3;
        this.$navController = p1;
        this.$$changed = p0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ScreenUiState screenUiState = this.$uiState;
        ScreenActions screenActions = this.$actions;
        NavController navController = this.$navController;
        // Sets bit 1 in the stored flags before updateChangedFlags, so stored 8 becomes 9. InfoRow
        // takes the flags first, then controller, state, actions and composer.
        int i = this.$$changed | 1;
        NavigationComposables.InfoRow(RecomposeScopeImplKt.updateChangedFlags(i), navController, screenUiState, screenActions, composer);
        return Unit.INSTANCE;
    }
}
