/*
 * Recomposes the missing contact info screen by handing the captured navigation controller, back
 * stack entry and content lambda, plus the invoke Composer, to
 * MissingContactInfoScreensKt.missingContactInfoScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MissingContactInfoBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final NavBackStackEntry $settings;
    public final Function3 $content;
    /**
     * Caller flags; each invoke combines them with 1 without storing the result back.
     */
    public final int $secured;

    public MissingContactInfoBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$settings = navBackStackEntry;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // With a $secured of 0 the screen receives updateChangedFlags(1), and with 16 it receives
        // updateChangedFlags(17).
        MissingContactInfoScreensKt.missingContactInfoScreen(this.$stateHolder, this.$settings, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
