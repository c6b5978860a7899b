/*
 * A no-argument callback that only acts for kind 1. It builds a TrackExpandDateTimeEvent from the
 * captured user data and email and launches its track call in the captured coroutine scope. Other
 * kinds return Unit immediately.
 */
package app.screens;

import coroutines.CoroutineLauncher;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginRequestAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    public final String email;
    public final UserDataPreference userData;

    public LoginRequestAction(int kind, CoroutineScope scope, String email, UserDataPreference userData) {
        this.kind = kind;
        this.scope = scope;
        this.email = email;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 launches the tracking coroutine.
        if (kind == 1) {
            // The event takes the user data first and the email second, which is the reverse of
            // the constructor order.
            TrackExpandDateTimeEvent event = new TrackExpandDateTimeEvent(userData, email);
            // The coroutine is launched and not awaited, so invoke returns before tracking
            // finishes.
            CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> event.track(continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
