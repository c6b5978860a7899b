package app.home;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.settings4.FeatureViewModel;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable content callback that renders HomeScreenKt4.HomeScreen from sixteen captured values. The
 * field names do not describe their contents: items holds the nav controller, theme holds the
 * sheet state, repository holds the default environment, navigator holds the VA environment and
 * tracker holds the feature view model.
 */
public final class PagedListContentLambda implements Function2 {
    public final SheetState theme;
    public final MutableState selectedState;
    public final DefaultEnvironment repository;
    public final HomeViewModel viewModel;
    public final List list;
    public final MutableState state;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final int flags;
    public final DefaultVAEnvironment navigator;
    public final FeatureViewModel tracker;
    public final Function3 onSelect;
    public final NavHostController items;
    public final int kind;
    public final int extraFlags;
    public final UserDataPreference userData;

    /**
     * The parameters are listed in the same order as HomeScreen's arguments. Keep the two
     * state holders and the two flag ints in their positions, because a swap still compiles.
     */
    public PagedListContentLambda(int kind, NavHostController navController, List list, PagerState pagerState, CoroutineScope coroutineScope, MutableState state, UserDataPreference userDataPreference, HomeViewModel homeViewModel, SheetState sheetState, MutableState selectedState, DefaultEnvironment defaultEnvironment, DefaultVAEnvironment defaultVAEnvironment, FeatureViewModel featureViewModel, Function3 function3, int flags, int extraFlags) {
        this.kind = kind;
        this.items = navController;
        this.list = list;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.state = state;
        this.userData = userDataPreference;
        this.viewModel = homeViewModel;
        this.theme = sheetState;
        this.selectedState = selectedState;
        this.repository = defaultEnvironment;
        this.navigator = defaultVAEnvironment;
        this.tracker = featureViewModel;
        this.onSelect = function3;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Only the first flag value gets bit 0 set. extraFlags is passed through a unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        HomeScreenKt4.HomeScreen(this.kind, this.items, this.list, this.pagerState, this.scope, this.state, this.userData, this.viewModel, this.theme, this.selectedState, this.repository, this.navigator, this.tracker, this.onSelect, (Composer)composer, updatedFlags, updatedExtraFlags);
        return Unit.INSTANCE;
    }
}
