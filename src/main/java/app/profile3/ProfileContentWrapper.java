/*
 * Redraws MembershipCard with a stored user preference, account state, account event object,
 * navigator and back and submit callbacks, forwarding the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import app.account.AccountUserEvent;
import app.account.AccountUserState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileContentWrapper implements Function2 {
    public final UserDataPreference userPreference;
    public final AccountUserState viewState;
    public final AccountUserEvent viewModel;
    /**
     * Stored as NavController but cast to NavHostController in invoke, so a controller of another
     * type fails only when the card is redrawn.
     */
    public final NavController navigator;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final int changedFlags;

    public ProfileContentWrapper(UserDataPreference userDataPreference, AccountUserState accountUserState, AccountUserEvent accountUserEvent, NavController navController, Function0 onBack, Function0 onSubmit, int changedFlags) {
        this.userPreference = userDataPreference;
        this.viewState = accountUserState;
        this.viewModel = accountUserEvent;
        this.navigator = navController;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Arguments follow constructor order; a changedFlags of 2 becomes 3 after OR-ing 1, and a
        // first argument that is not a Composer throws ClassCastException before MembershipCard
        // runs.
        UserPreferencesScreenKt.MembershipCard(this.userPreference, this.viewState, this.viewModel, (androidx.navigation.NavHostController) this.navigator, this.onBack, this.onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
