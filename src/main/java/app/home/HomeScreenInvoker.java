/*
 * Captures everything HomeScreenKt.DeliveredSection needs and calls it again with the Composer
 * given to invoke. That is the view model, the home state, a coroutine scope, a navigation
 * controller, two MutableState values and a three-argument content slot. The changed mask captured
 * at construction is passed along with its lowest bit set. The Integer argument is only unboxed.
 */
package app.home;

import app.account3.HomeViewModel;
import com.galberio.mobile.android.tracking.home.model.HomeState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeScreenInvoker implements Function2 {
    public final HomeViewModel viewModel;
    public final HomeState homeState;
    public final CoroutineScope scope;
    public final NavController navigator;
    public final MutableState expandedState;
    public final MutableState refreshingState;
    public final Function3 content;
    public final int changedFlags;

    /**
     * navigator is typed as NavController, but invoke downcasts it to NavHostController, so it
     * must be one or the call throws ClassCastException.
     */
    public HomeScreenInvoker(int changedFlags1, MutableState expandedState, MutableState refreshingState, NavController navigator, HomeState homeState, CoroutineScope scope, Function3 content, HomeViewModel viewModel) {
        this.viewModel = viewModel;
        this.homeState = homeState;
        this.scope = scope;
        this.navigator = navigator;
        this.expandedState = expandedState;
        this.refreshingState = refreshingState;
        this.content = content;
        this.changedFlags = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags1) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags1).intValue();

        // DeliveredSection takes the view model first and the composer and mask last, which is a
        // different order from this constructor's parameters.
        HomeScreenKt.DeliveredSection(this.viewModel, this.homeState, this.scope, (NavHostController) this.navigator, this.expandedState, this.refreshingState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
