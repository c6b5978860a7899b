package app.screens;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracking callback; kinds other than 1 do nothing.
 */
public final class LoginRequestAction implements Function0 {

    public final int kind;
    public final I_2 scope;
    public final String email;
    public final UserDataPreference userData;

    public LoginRequestAction(int kind, I_2 scope, String email, UserDataPreference userData) {
        this.kind = kind;
        this.scope = scope;
        this.email = email;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 launches the tracking coroutine.
        if (kind == 1) {
            TrackExpandDateTimeEvent event = new TrackExpandDateTimeEvent(userData, email, null);
            // Launches on the given scope; the final 3 marks the two null arguments as defaults.
            gs.h_2.b(scope, null, null, event, 3);
        }
        return Unit.a;
    }
}
