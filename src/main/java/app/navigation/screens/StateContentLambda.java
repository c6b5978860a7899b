/*
 * Holds a NavHostController and a content Function3, so that each invoke can call
 * StoreLocatorScreens.StoreLocatorHost again with the Composer it receives.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StateContentLambda implements Function2 {

    public final NavHostController navController;

    public final Function3 content;

    /**
     * Only the controller and the content are kept; the int parameter is not read here, so no
     * changed field exists.
     */
    public StateContentLambda(int changed, NavHostController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever changed was at construction.
        StoreLocatorScreens.StoreLocatorHost(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, (Composer) obj, this.content);
        return Unit.INSTANCE;
    }
}
