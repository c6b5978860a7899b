/*
 * Recomposes BottomNavigationBar from a captured tab list, the selected and current routes, the
 * home view model and a tab selection callback whenever it is invoked with a Composer.
 */
package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemRenderer implements Function2 {

    /**
     * The list reference is shared, not copied, so the bar sees the list as it stands at each
     * invocation.
     */
    public final List tabs;

    public final String selectedRoute;

    public final String currentRoute;

    public final HomeViewModel homeViewModel;

    public final Function1 onTabSelected;

    public ListItemRenderer(List tabs, String selectedRoute, String currentRoute, HomeViewModel homeViewModel, Function1 onTabSelected, int changed) {
        this.tabs = tabs;
        this.selectedRoute = selectedRoute;
        this.currentRoute = currentRoute;
        this.homeViewModel = homeViewModel;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Built from the constant 1, not from the constructor's changed argument.
        flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNavigationKt.BottomNavigationBar(this.tabs, this.selectedRoute, this.currentRoute, this.homeViewModel, this.onTabSelected, composer, flags);
        return Unit.INSTANCE;
    }
}
