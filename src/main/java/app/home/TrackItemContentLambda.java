/*
 * Keeps the navigation controller, click callback, track item, view model, content lambda,
 * coroutine scope, flag and changed mask for a ShipmentCards.showTrackingCard call. It repeats
 * that call on each invoke with the supplied composer, passing the stored mask with bit 0 set.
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

public final class TrackItemContentLambda implements Function2 {
    public final NavController navController;
    public final Function0 onClick;
    public final HomePageTrackItem trackItem;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final boolean flag;
    public final CoroutineScope scope;
    public final int changed;

    /**
     * The constructor order (changed, controller, item, scope, onClick, content, view model, flag)
     * differs from the call order, and invoke maps fields to parameters by name.
     */
    public TrackItemContentLambda(int changed, NavController navController, HomePageTrackItem homePageTrackItem, CoroutineScope coroutineScope, Function0 onClick, Function3 content, HomeViewModel homeViewModel, boolean flag) {
        this.navController = navController;
        this.onClick = onClick;
        this.trackItem = homePageTrackItem;
        this.viewModel = homeViewModel;
        this.content = content;
        this.scope = coroutineScope;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        CoroutineScope coroutineScope = this.scope;
        NavController navController = this.navController;
        Function0 function0 = this.onClick;
        HomePageTrackItem homePageTrackItem = this.trackItem;
        // Any reordering must match the callee's parameter order exactly.
        ShipmentCards.showTrackingCard(navController, function0, homePageTrackItem, this.viewModel, this.content, coroutineScope, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
