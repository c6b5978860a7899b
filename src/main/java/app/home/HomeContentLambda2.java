/*
 * Stores the thirteen arguments of the home body composable and replays them when called with a
 * Composer. The constructor's trailing changed parameter is dropped. invoke passes a fixed
 * constant through updateChangedFlags rather than anything captured or received. The int field
 * named flags is forwarded as an ordinary sixth argument, not as a changed bitmask.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.tracking.home.model.HomeState;
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeContentLambda2 implements Function2 {
    public final HomeState homeState;
    public final Function3 content;
    public final app.account3.HomeViewModel viewModel;
    public final NavHostController navController;
    public final MutableState stateHolder;
    /**
     * Sent to HomeBody between stateHolder and menuState. Its position in that call decides which
     * parameter receives it.
     */
    public final int flags;
    public final MutableState menuState;
    public final MutableState $topSectionMaxWidth;
    public final com.google.accompanist.permissions.MultiplePermissionsState homeCards;
    public final CoroutineScope $scope;
    public final boolean $showUpsCatchOnReturn;
    public final ToMeFMDUserState userState;
    public final Function1 onEvent;

    public HomeContentLambda2(HomeState homeState, Function3 content, app.account3.HomeViewModel viewModel, NavHostController navController, MutableState stateHolder, int flags, MutableState menuState, MutableState topSectionMaxWidth, com.google.accompanist.permissions.MultiplePermissionsState homeCards, CoroutineScope scope, boolean showUpsCatchOnReturn, ToMeFMDUserState userState, Function1 onEvent, int changed) {
        this.homeState = homeState;
        this.content = content;
        this.viewModel = viewModel;
        this.navController = navController;
        this.stateHolder = stateHolder;
        this.flags = flags;
        this.menuState = menuState;
        this.$topSectionMaxWidth = topSectionMaxWidth;
        this.homeCards = homeCards;
        this.$scope = scope;
        this.$showUpsCatchOnReturn = showUpsCatchOnReturn;
        this.userState = userState;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The field order here must match HomeBody's parameter list. stateHolder, menuState and
        // $topSectionMaxWidth are all MutableState, so swapping any of them would still compile
        // but hand the wrong state to HomeBody.
        HomeScreen.HomeBody(this.homeState, this.content, this.viewModel, this.navController, this.stateHolder, this.flags, this.menuState, this.$topSectionMaxWidth, this.homeCards, this.$scope, this.$showUpsCatchOnReturn, this.userState, this.onEvent, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(14180353));
        return Unit.INSTANCE;
    }
}
