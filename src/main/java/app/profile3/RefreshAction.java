/*
 * Click handler that opens the membership details screen and then starts tracking. It calls
 * UserPreferencesScreenKt.navigateToMembershipDetails with the account state and
 * NavHostController, then hands a McCardCtaTrackLambda built from the stored user data to
 * CoroutineLauncher on the stored scope.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountUserState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final AccountUserState state;
    public final NavHostController navigator;
    public final UserDataPreference userData;
    public final CoroutineScope scope;

    public RefreshAction(AccountUserState accountUserState, NavHostController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.state = accountUserState;
        this.navigator = navController;
        this.userData = userDataPreference;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        AccountUserState accountUserState = this.state;
        NavHostController navController = this.navigator;
        CoroutineScope coroutineScope = this.scope;
        // Navigation comes before the tracking launch, so an exception thrown during navigation
        // means tracking is never launched.
        UserPreferencesScreenKt.navigateToMembershipDetails(accountUserState, navController);
        CoroutineLauncher.launch(coroutineScope, null, null, new McCardCtaTrackLambda(this.userData), 3);
        return Unit.INSTANCE;
    }
}
