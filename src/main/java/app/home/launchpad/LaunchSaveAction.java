package app.home.launchpad;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that launches the tutorial coroutine with navigation and user preferences. Each
 * invocation starts a new coroutine in the captured scope.
 */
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
        // Mask 3 tells the launcher to use default context and start mode in place of the nulls.
        CoroutineLauncher.launch(coroutineScope, null, null, new TutorialLaunchCoroutine(this.navController, this.userDataPreference, null), 3);
        return Unit.INSTANCE;
    }
}
