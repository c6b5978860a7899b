/*
 * Repeats a TrackTabKt.PullToRefreshTrackTab call with the captured navigation controller, view
 * model, content lambda, coroutine scope and flag. The changed mask sent on is built from 1 alone,
 * so each invoke passes the same flags.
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

public final class NavContentLambda implements Function2 {
    /**
     * Declared as NavController, but it must be a NavHostController at run time. invoke casts it
     * and would throw ClassCastException otherwise.
     */
    public final NavController navController;
    public final HomeViewModel viewModel;
    public final boolean flag;
    public final CoroutineScope scope;
    public final Function3 content;

    public NavContentLambda(NavController navController, HomeViewModel homeViewModel, Function3 content, CoroutineScope coroutineScope, boolean flag, int changed) {
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.content = content;
        this.scope = coroutineScope;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavController navController = this.navController;
        HomeViewModel homeViewModel = this.viewModel;
        boolean flag = this.flag;
        CoroutineScope coroutineScope = this.scope;
        // The arguments follow PullToRefreshTrackTab's parameter order, which here matches the
        // constructor's order.
        TrackTabKt.PullToRefreshTrackTab((NavHostController) navController, homeViewModel, this.content, coroutineScope, flag, composer, flags);
        return Unit.INSTANCE;
    }
}
