/*
 * Keeps the inputs of a TrackTabKt.NotYetScheduledSection call, including the caller's changed
 * mask, and repeats the call on each invoke with the composer that Compose supplies.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

public final class StateNavContentLambda implements Function2 {
    public final HomeState homeState;
    public final HomeViewModel viewModel;
    /**
     * Stored as NavController but cast to NavHostController in invoke, so only a NavHostController
     * works here.
     */
    public final NavController navController;
    public final CoroutineScope scope;
    public final Function3 content;
    public final int changed;

    public StateNavContentLambda(int changed, NavController navController, HomeState homeState, CoroutineScope coroutineScope, Function3 content, HomeViewModel homeViewModel) {
        this.homeState = homeState;
        this.viewModel = homeViewModel;
        this.navController = navController;
        this.scope = coroutineScope;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed in, so a mask of 10 becomes 11 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeState homeState = this.homeState;
        // The call order is controller, state, scope, content, view model, which differs from the
        // constructor's order.
        TrackTabKt.NotYetScheduledSection((NavHostController) this.navController, homeState, this.scope, this.content, this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
