/*
 * Forwards a no-argument click to navigateCardFour with the captured nav controller, user data
 * preference, coroutine scope and home view model.
 */
package app.home.launchpad;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.account3.HomeViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSyncAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final NavController navController;
    public final HomeViewModel homeViewModel;
    public final UserDataPreference userDataPreference;

    public LaunchSyncAction(NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.homeViewModel = homeViewModel;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is kept between calls; each invoke reads the four fields and calls
        // navigateCardFour again in the same order the constructor takes them.
        LaunchPadCardsSectionKt.navigateCardFour(this.navController, this.userDataPreference, this.coroutineScope, this.homeViewModel);
        return Unit.INSTANCE;
    }
}
