/*
 * Wraps StoreHeroScreen.StoreHeroContent as a Function2 taking a Composer and an Int. On each
 * invoke it passes the change flags, navigation controller, UI state and actions captured by the
 * constructor, along with the Composer from the first argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import screenstate.ScreenActions;
import screenstate.ScreenUiState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationContentLambda implements Function2 {
    public final NavController $navController;
    public final ScreenActions $actions;
    public final ScreenUiState $uiState;
    public final int $$changed;

    public NavigationContentLambda(int p0, NavController p1, ScreenUiState p2, ScreenActions p3) {
        this.$navController = p1;
        this.$actions = p3;
        this.$uiState = p2;
        this.$$changed = p0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The stored flags get bit 1 ORed in before updateChangedFlags, so 2 becomes 3. The second
        // invoke argument is unused.
        StoreHeroScreen.StoreHeroContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$navController, this.$uiState, this.$actions, composer);
        return Unit.INSTANCE;
    }
}
