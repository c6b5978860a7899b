/*
 * Calls ReturnScreen with a stored NavHostController, NavBackStackEntry and InStoreActivityModel,
 * taking the Composer from the first invoke argument. The Integer second argument is only cast;
 * the flags saved at construction are used instead.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentWrapper implements Function2 {
    public final NavBackStackEntry content;

    /**
     * Holds the NavHostController, passed first to ReturnScreen.
     */
    public final NavHostController header;

    public final InStoreActivityModel state;

    public final int changedFlags;


    public StateContentWrapper(NavHostController navController2, NavBackStackEntry navBackStackEntry, InStoreActivityModel inStoreActivityModel, int i) {
        this.header = navController2;
        this.content = navBackStackEntry;
        this.state = inStoreActivityModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Saved flags get bit 0 set before updateChangedFlags, so 4 is passed on as 5; arguments
        // follow controller, entry, model order.
        ReturnScreenKt.ReturnScreen(this.header, this.content, this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
