/*
 * Holds a NavHostController, a HomeViewModel, a Function3 content, a CoroutineScope and an enabled
 * flag, and on each invocation re-runs TrackTabKt.PullToRefreshTrackTab with them and the given
 * Composer. The controller is stored under the name formState, while the constructor calls it
 * navController.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class FormSectionLambda implements Function2 {
    public final NavHostController formState;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final CoroutineScope scope;
    public final boolean enabled;

    public FormSectionLambda(NavHostController navController, HomeViewModel homeViewModel, Function3 function3, CoroutineScope coroutineScope, boolean enabled, int i) {
        this.formState = navController;
        this.viewModel = homeViewModel;
        this.content = function3;
        this.scope = coroutineScope;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is fixed at updateChangedFlags(1) on every call. The arguments follow
        // PullToRefreshTrackTab's order, with the Composer and the mask last. The Integer argument
        // is type-checked above but its value is not read.
        TrackTabKt.PullToRefreshTrackTab(this.formState, this.viewModel, this.content, this.scope, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
