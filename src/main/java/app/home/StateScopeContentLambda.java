/*
 * Captures the home state, content lambda, navigation controller, coroutine scope, view model and
 * two MutableState objects for a HomeScreenKt.HomeScreenLayout call, and repeats that call with
 * the supplied composer. The original changed mask is kept and passed on with bit 0 set. The
 * controller must be a NavHostController at run time because invoke casts it.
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
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;

public final class StateScopeContentLambda implements Function2 {
    public final HomeState homeState;
    public final Function3 content;
    public final NavController navController;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;
    /**
     * Filled from the second constructor argument. firstState and secondState are told apart only
     * by position, so swapping them compiles but sends each state to the other parameter.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final int changed;

    public StateScopeContentLambda(int changed, MutableState mutableState, MutableState mutableState2, NavController navController, HomeState homeState, CoroutineScope coroutineScope, Function3 content, HomeViewModel homeViewModel) {
        this.homeState = homeState;
        this.content = content;
        this.navController = navController;
        this.scope = coroutineScope;
        this.viewModel = homeViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 4 (binary 100) is sent on as updateChangedFlags(5).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeState homeState = this.homeState;
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        // The first and second states keep their constructor order.
        HomeScreenKt.HomeScreenLayout(homeState, this.content, (NavHostController) this.navController, this.scope, this.viewModel, mutableState, mutableState2, composer, flags);
        return Unit.INSTANCE;
    }
}
