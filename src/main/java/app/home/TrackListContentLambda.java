/*
 * Captures an item list, coroutine scope, navigation controller, view model, two MutableState
 * objects, a content lambda and a changed mask for a HomeScreenKt.DeliveredGroups call. It repeats
 * that call with the composer given to invoke. The controller is cast to NavHostController, so any
 * other NavController type fails with ClassCastException.
 */
package app.home;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;

public final class TrackListContentLambda implements Function2 {
    /**
     * The list is passed by reference, so DeliveredGroups sees whatever it holds at invoke time.
     */
    public final List items;
    public final NavController navController;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final MutableState firstState;
    public final MutableState secondState;
    public final CoroutineScope scope;
    public final int changed;

    public TrackListContentLambda(List list, CoroutineScope coroutineScope, NavController navController, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2, Function3 content, int changed) {
        this.items = list;
        this.scope = coroutineScope;
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored mask, so 6 becomes 7, before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CoroutineScope coroutineScope = this.scope;
        NavController navController = this.navController;
        HomeViewModel homeViewModel = this.viewModel;
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        // firstState and secondState are positional. Swapping them still compiles but gives
        // DeliveredGroups each state in the other's slot.
        HomeScreenKt.DeliveredGroups(this.items, coroutineScope, (NavHostController) navController, homeViewModel, mutableState, mutableState2, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
