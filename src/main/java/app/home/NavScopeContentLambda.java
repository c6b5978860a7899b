/*
 * Repeats a HomeScreenKt.PullToRefreshHomeScreen call with the navigation controller, coroutine
 * scope, view model and content lambda it captured. The changed mask it passes is built from 1
 * alone.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

public final class NavScopeContentLambda implements Function2 {
    /**
     * Must be a NavHostController at run time, since invoke casts it before the call.
     */
    public final NavController navController;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final CoroutineScope scope;

    public NavScopeContentLambda(int changed, NavController navController, CoroutineScope coroutineScope, Function3 content, HomeViewModel homeViewModel) {
        this.scope = coroutineScope;
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The call order is controller, scope, view model, content, which differs from both the
        // constructor order and the field order. Each argument is matched by name, so reorder with
        // care.
        HomeScreenKt.PullToRefreshHomeScreen((NavHostController) this.navController, this.scope, this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
