/*
 * Forwards a no-argument click to navigateCardFive with the captured nav controller, user data
 * preference and coroutine scope.
 */
package app.home.launchpad;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSaveAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final NavController navController;
    public final UserDataPreference userDataPreference;

    public LaunchSaveAction(NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        // All navigation and coroutine work happens inside navigateCardFive; this action does
        // nothing before or after the call except return Unit.
        LaunchPadCardsSectionKt.navigateCardFive(this.navController, this.userDataPreference, coroutineScope);
        return Unit.INSTANCE;
    }
}
