/*
 * Captures the home content composable's arguments and redraws it with the supplied Composer. The
 * incoming changed value is ignored in favour of the stored flags.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeStateLambda implements Function2 {
    public final HomeState homeState;
    public final NavHostController navController;
    public final boolean enabled;
    public final app.account3.HomeViewModel viewModel;
    public final int flags;

    public HomeStateLambda(HomeState homeState, NavHostController navController, boolean enabled, app.account3.HomeViewModel viewModel, int flags) {
        this.homeState = homeState;
        this.navController = navController;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Sets the lowest bit before the value goes through updateChangedFlags. For example, a
        // captured 8 becomes 9, and an odd value such as 5 stays 5.
        int i = this.flags | 1;
        HomeScreen.HomeContent(this.homeState, this.navController, this.enabled, this.viewModel, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
