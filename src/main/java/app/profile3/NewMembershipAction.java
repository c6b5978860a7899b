/*
 * Click handler that records a tracking call, runs a completion callback and opens the add-address
 * screen. It hands a block calling TrackAddAddressCta with the account state to CoroutineLauncher
 * on the stored scope, calls onComplete, then navigates using the state's current user data
 * preference.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewMembershipAction implements Function0 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final Function0 onComplete;
    public final AccountUserState userDataState;

    public NewMembershipAction(CoroutineScope coroutineScope, Function0 onComplete, NavHostController navController, AccountUserState accountUserState) {
        this.scope = coroutineScope;
        this.onComplete = onComplete;
        this.navigator = navController;
        this.userDataState = accountUserState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { TrackAddAddressCtaKt.TrackAddAddressCta(this.userDataState); return Unit.INSTANCE; }, 3);
        this.onComplete.invoke();
        // The preference is read through getValue when clicked, not when the action is built, and
        // is passed along with the fixed string NEW_MEMBERSHIP.
        UserPreferencesScreenKt.navigateToAddAddress(this.navigator, this.userDataState.getUserDataPreference().getValue(), "NEW_MEMBERSHIP");
        return Unit.INSTANCE;
    }
}
