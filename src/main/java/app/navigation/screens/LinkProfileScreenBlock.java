/*
 * Recomposes the link profile screen, passing the captured navigation controller, content lambda
 * and back stack entry, with the invoke Composer, to LoginDestinationsKt.linkUpsProfileScreen.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LinkProfileScreenBlock implements Function2 {
    public final NavHostController $stateHolder;
    public final Function3 $content;
    public final NavBackStackEntry $settings;
    /**
     * Flags supplied by the caller at construction; the field is final, so they stay fixed
     * afterwards.
     */
    public final int $secured;

    public LinkProfileScreenBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$stateHolder = navController;
        this.$content = function3;
        this.$settings = navBackStackEntry;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The controller comes before the content and the entry here; a $secured of 4 reaches
        // updateChangedFlags as 5.
        LoginDestinationsKt.linkUpsProfileScreen(this.$stateHolder, this.$content, this.$settings, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
