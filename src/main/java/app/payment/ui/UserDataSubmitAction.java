/*
 * Starts ChangeDeliveryScreens.ExitTrackingJob in the captured coroutine scope with the flags,
 * user data and token, then navigates up one screen.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserDataSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final UserDataPreference userData;
    public final int flags;
    public final String token;

    public UserDataSubmitAction(CoroutineScope scope, NavHostController navigator, UserDataPreference userData, int flags, String token) {
        this.scope = scope;
        this.navigator = navigator;
        this.userData = userData;
        this.flags = flags;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        // The job gets the captured flags, user data and token directly.
        ChangeDeliveryScreens.ExitTrackingJob taskAction = new ChangeDeliveryScreens.ExitTrackingJob(flags,this.userData, token, null);
        // The job is launched before navigateUp, so leaving the screen is never skipped on its
        // account. Any work it does continues in whatever lifetime the scope has.
        coroutines.CoroutineLauncher.launch(scope, null, null, taskAction, 3);
        this.navigator.navigateUp();
        return Unit.INSTANCE;
    }
}
