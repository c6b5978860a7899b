/*
 * Recomposition lambda for HomeScreenKt4.showHomePager, which takes twelve captured values. Among
 * them are the navigator, a coroutine scope, two MutableState holders, user preferences, the home
 * view model, a sheet state, a back-stack entry, two environment objects, a feature view model and
 * a content slot. The constructor's last two ints are kept as two separate masks, and invoke
 * passes both to showHomePager after the composer.
 */
package app.home;

import app.account3.HomeViewModel;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import app.settings4.FeatureViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShipFormLambda implements Function2 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final MutableState flagState;
    public final UserDataPreference preferences;
    public final HomeViewModel state;
    public final SheetState snackbarState;
    public final NavBackStackEntry holder;
    public final MutableState loadingState;
    public final DefaultEnvironment repository;
    public final DefaultVAEnvironment session;
    public final FeatureViewModel viewModel;
    public final Function3 content;
    /**
     * Holds the constructor's flags argument, which becomes the first mask passed to
     * showHomePager.
     */
    public final int changedFlags;
    /**
     * Holds the constructor's extras argument, which becomes the second mask.
     */
    public final int defaults;

    public ShipFormLambda(NavHostController navigator, CoroutineScope scope, MutableState flagState, UserDataPreference preferences, HomeViewModel state, SheetState snackbarState, NavBackStackEntry holder, MutableState loadingState, DefaultEnvironment repository, DefaultVAEnvironment session, FeatureViewModel viewModel, Function3 content, int flags, int extras) {
        this.navigator = navigator;
        this.scope = scope;
        this.flagState = flagState;
        this.preferences = preferences;
        this.state = state;
        this.snackbarState = snackbarState;
        this.holder = holder;
        this.loadingState = loadingState;
        this.repository = repository;
        this.session = session;
        this.viewModel = viewModel;
        this.content = content;
        this.changedFlags = flags;
        this.defaults = extras;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // Only the first mask gets bit 0 set. With flags 6 and extras 2, showHomePager receives
        // updateChangedFlags(7) and updateChangedFlags(2).
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int metadata2 = RecomposeScopeImplKt.updateChangedFlags(defaults);
        // The arguments keep the constructor's order, with the composer and both masks appended at
        // the end.
        HomeScreenKt4.showHomePager(navigator, scope, flagState, preferences, state, snackbarState, holder, loadingState, repository, session, viewModel, content, c, metadata, metadata2);
        return Unit.INSTANCE;
    }
}
