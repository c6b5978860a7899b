/*
 * Wraps a call to StoreHeroScreen.StoreHeroBody as a Function2 taking a Composer and an Int. It
 * holds the navigation controller, UI state, actions and change flags given to the constructor and
 * passes them to that composable each time it is invoked.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import screenstate.ScreenActions;
import screenstate.ScreenUiState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionsContentLambda implements Function2 {
    public final ScreenActions $actions;
    public final ScreenUiState $uiState;
    public final NavController $navController;
    public final int $$changed;

    /**
     * The constructor takes the flags first, then controller, state and actions, which is the same
     * order StoreHeroBody receives them in invoke.
     */
    public ActionsContentLambda(int p0, NavController p1, ScreenUiState p2, ScreenActions p3) {
        this.$actions = p3;
        this.$uiState = p2;
        this.$navController = p1;
        this.$$changed = p0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // ORs 1 into the stored flags before updateChangedFlags, so stored flags of 6 become 7.
        // The second invoke argument is ignored.
        StoreHeroScreen.StoreHeroBody(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$navController, this.$uiState, this.$actions, composer);
        return Unit.INSTANCE;
    }
}
