package app.home;

import app.account3.HomeViewModel;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import androidx.compose.material3.j6_2;
import navigation.BackStackEntry;
import navigation.HostNavController;
import coroutines.LaunchScope;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import app.settings4.FeatureViewModel;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;
import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Rerun slot for showHomePager. Two separate flag words are carried because the callee takes more
 * parameters than fit in one changed word.
 */
public final class ShipFormLambda implements Function2 {
    public final HostNavController navigator;
    public final LaunchScope scope;
    public final MutableState2 flagState;
    public final UserDataPreference preferences;
    public final HomeViewModel state;
    public final j6_2 snackbarState;
    public final BackStackEntry holder;
    public final MutableState2 loadingState;
    public final DefaultEnvironment repository;
    public final DefaultVAEnvironment session;
    public final FeatureViewModel viewModel;
    public final Function3 content;
    public final int changedFlags;
    public final int defaults;

    public ShipFormLambda(HostNavController navigator, LaunchScope scope, MutableState2 flagState, UserDataPreference preferences, HomeViewModel state, j6_2 snackbarState, BackStackEntry holder, MutableState2 loadingState, DefaultEnvironment repository, DefaultVAEnvironment session, FeatureViewModel viewModel, Function3 content, int flags, int extras) {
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
        // Only the first word gets the force bit. The second is refreshed unchanged, so its bits
        // still describe the later parameters.
        int metadata = ComposeUtils.updateChangedFlags(changedFlags | 1);
        int metadata2 = ComposeUtils.updateChangedFlags(defaults);
        HomeScreenKt4.showHomePager(navigator, scope, flagState, preferences, state, snackbarState, holder, loadingState, repository, session, viewModel, content, c, metadata, metadata2);
        return Unit.INSTANCE;
    }
}
