package app.profile3;

import app.account.AccountUserState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigates to membership details first, then queues CTA tracking on the scope.
 */
public final class RefreshAction implements Function0 {
    public final AccountUserState state;
    public final W2.c0_2 navigator;
    public final UserDataPreference userData;
    public final gs.I_2 scope;

    public RefreshAction(AccountUserState accountUserState, W2.c0_2 navController, UserDataPreference userDataPreference, gs.I_2 coroutineScope) {
        this.state = accountUserState;
        this.navigator = navController;
        this.userData = userDataPreference;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        AccountUserState accountUserState = this.state;
        W2.c0_2 navController = this.navigator;
        gs.I_2 coroutineScope = this.scope;
        UserPreferencesScreenKt.navigateToMembershipDetails(accountUserState, navController);
        // Tracking runs after navigation has been requested and does not block it.
        gs.h_2.b(coroutineScope, null, null, new McCardCtaTrackLambda(this.userData, null), 3);
        return Unit.a;
    }
}
