package app.profile3;

import app.account.AccountUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action for the new-membership CTA: it starts tracking, runs onComplete, then opens
 * add-address.
 */
public final class NewMembershipAction implements Function0 {
    public final W2.c0_2 navigator;
    public final gs.I_2 scope;
    public final Function0 onComplete;
    public final AccountUserState userDataState;

    public NewMembershipAction(gs.I_2 coroutineScope, Function0 onComplete, W2.c0_2 navController, AccountUserState accountUserState) {
        this.scope = coroutineScope;
        this.onComplete = onComplete;
        this.navigator = navController;
        this.userDataState = accountUserState;
    }

    @Override
    public final Object invoke() {
        gs.I_2 coroutineScope = this.scope;
        // Tracking goes through the scope first, so onComplete and navigation below do not wait on
        // it.
        gs.h_2.b(coroutineScope, null, null, new TrackAddAddressCta(this.userDataState, null), 3);
        this.onComplete.invoke();
        // Reads the current user preference at click time, not at construction, and tags the route
        // with "NEW_MEMBERSHIP".
        UserPreferencesScreenKt.navigateToAddAddress(this.navigator, this.userDataState.userDataPreference.getValue(), "NEW_MEMBERSHIP");
        return Unit.a;
    }
}
