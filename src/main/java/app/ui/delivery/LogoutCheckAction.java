package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.LoginStatus;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.changedelivery.UserDataViewModel;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches the user-data coroutine, then sets the captured flag when the user
// is not logged out, or the view model's flag when the user is logged out.
public final class LogoutCheckAction implements Function0 {
    public final CoroutineScope scope;
    public final UserDataViewModel userState;
    public final MutableState stateFlag;

    public LogoutCheckAction(CoroutineScope scope, UserDataViewModel userState, MutableState stateFlag) {
        this.scope = scope;
        this.userState = userState;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke() {
        UserDataViewModel state = this.userState;
        // The coroutine is launched without waiting for it, so the login check below reads the
        // user data that is current at this moment.
        CoroutineLauncher.launch(this.scope, null, null, new LazyScrollState(state, null), 3);
        // Throws if currentUserData holds null or a value that is not a UserDataPreference.
        if (((UserDataPreference) state.currentUserData.getValue()).getLoginStatus() != LoginStatus.LoggedOut) {
            // Any status other than LoggedOut takes this path.
            stateFlag.setValue(true);
        } else {
            // Logged-out users get the login prompt, and the captured flag is left unchanged.
            state.showLogin.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
