/*
 * Recomposes the saved cards screen, handing the captured navigation controller, back stack entry
 * and content lambda, with the invoke Composer, to SavedCardsScreensKt.savedCardsScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SavedCardsBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final Function3 $content;
    /**
     * Caller flags, stored as given; bit 0 is added only when they are passed on.
     */
    public final int $secured;

    public SavedCardsBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // A $secured of 6 reaches updateChangedFlags as 7.
        SavedCardsScreensKt.savedCardsScreen(this.$stateHolder, this.$settings, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
