/*
 * Handles a cancel action. It starts TrackCancelPhoneEdit for the captured user data in the given
 * coroutine scope, then pops the navigation back stack.
 */
package app.login.ui2;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserDataLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final UserDataPreference userData;

    public UserDataLaunchAction(NavHostController navigator, UserDataPreference userData, CoroutineScope scope) {
        this.scope = scope;
        this.navigator = navigator;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        TrackCancelPhoneEdit trackCancel = new TrackCancelPhoneEdit(this.userData);
        // The launch is issued before the pop, so the tracking work is started while this screen
        // is still on the back stack.
        CoroutineLauncher.launch(this.scope, null, null, trackCancel, 3);
        // The pop runs as soon as launch returns. This method does not wait for the coroutine.
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
