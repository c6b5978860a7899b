/*
 * Repeats a ShipmentCards.showShipmentDetails call with a label, track item, flag, click callback,
 * view model, content lambda, coroutine scope and navigation controller, all captured at
 * construction. The mask it passes on is built from the constant 1, so every invoke sends the same
 * flags.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

public final class TrackRowContentLambda implements Function2 {
    public final String label;
    /**
     * Passed on exactly as the constructor received it, with no null check here.
     */
    public final HomePageTrackItem trackItem;
    public final boolean flag;
    public final Function0 onClick;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final CoroutineScope scope;
    public final NavController navController;

    public TrackRowContentLambda(String label, HomePageTrackItem homePageTrackItem, boolean flag, Function0 onClick, HomeViewModel homeViewModel, Function3 content, CoroutineScope coroutineScope, NavController navController, int changed) {
        this.label = label;
        this.trackItem = homePageTrackItem;
        this.flag = flag;
        this.onClick = onClick;
        this.viewModel = homeViewModel;
        this.content = content;
        this.scope = coroutineScope;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String label = this.label;
        HomePageTrackItem homePageTrackItem = this.trackItem;
        // The call order matches the constructor's order. The controller goes on as a
        // NavController with no NavHostController cast, unlike the list and section lambdas.
        ShipmentCards.showShipmentDetails(label, homePageTrackItem, this.flag, this.onClick, this.viewModel, this.content, this.scope, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
