/*
 * Stores the arguments of a claimsContent call, namely the items, navigation controller,
 * SearchViewModel, title and changed mask, so the list can be rendered again when invoked with a
 * Composer and an Integer.
 */
package claims.details.ui;

import java.util.List;

import app.claims4.SearchViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemsLambda implements Function2 {
    public final NavHostController navController;
    /**
     * Although named listState this holds the SearchViewModel passed as state, and it is forwarded
     * as is.
     */
    public final SearchViewModel listState;
    public final String title;
    public final List items;
    public final int flags;

    public ListItemsLambda(List items, NavHostController navController, SearchViewModel state, String title, int flags) {
        this.items = items;
        this.navController = navController;
        this.listState = state;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags gets bit 0 ORed in before updateChangedFlags, so a stored 2 becomes 3; items and
        // title pass through unchanged.
        ClaimsComposablesKt.claimsContent(this.items, this.navController, this.listState, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
