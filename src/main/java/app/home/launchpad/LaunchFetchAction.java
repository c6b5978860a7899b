/*
 * Starts a coroutine in the captured scope that runs a SignupAccountLaunch built from the captured
 * text, nav controller and user data preference.
 */
package app.home.launchpad;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchFetchAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final String text;
    public final NavController navController;
    public final UserDataPreference userDataPreference;

    public LaunchFetchAction(NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, String text) {
        this.coroutineScope = coroutineScope;
        this.text = text;
        this.navController = navController;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        // The cast to NavHostController sits inside the coroutine body, so a plain NavController
        // fails only when the coroutine runs, not at construction; a new SignupAccountLaunch is
        // made on each run.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new SignupAccountLaunch(this.text, (NavHostController) this.navController, this.userDataPreference).launch(continuation), 3);
        return Unit.INSTANCE;
    }
}
