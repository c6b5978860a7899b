/*
 * Captures the track-tab content composable's arguments and redraws it with the supplied Composer.
 * The stored flags, with bit 0 set, stand in for the changed value received by invoke.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeTrackLambda implements Function2 {
    public final app.account3.HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final Function3 content;
    public final NavHostController navController;
    public final HomeState homeState;
    public final int flags;

    /**
     * The constructor takes flags first, and its order differs from the call in invoke. That call
     * passes navController, homeState, scope, content and viewModel, so callers must match this
     * constructor's order and not the composable's.
     */
    public HomeTrackLambda(int flags, NavHostController navController, HomeState homeState, CoroutineScope scope, Function3 content, app.account3.HomeViewModel viewModel) {
        this.flags = flags;
        this.navController = navController;
        this.homeState = homeState;
        this.scope = scope;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        TrackTabKt.TrackTabContent(this.navController, this.homeState, this.scope, this.content, this.viewModel, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
