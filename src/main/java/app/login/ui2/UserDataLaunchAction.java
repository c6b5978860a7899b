package app.login.ui2;

import W2.c0_2;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancel action: fires the cancel-phone-edit tracking for the user data, then navigates back
 * without waiting.
 */
public final class UserDataLaunchAction implements Function0 {
    public final I_2 scope;
    public final c0_2 navigator;
    public final UserDataPreference userData;

    public UserDataLaunchAction(c0_2 navigator, UserDataPreference userData, I_2 scope) {
        this.scope = scope;
        this.navigator = navigator;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        EditPhoneNumberScreenKt.TrackCancelPhoneEdit trackCancel = new EditPhoneNumberScreenKt.TrackCancelPhoneEdit(this.userData, null);
        // Launched and not awaited, so tracking may still be running after the screen is popped.
        h_2.b(this.scope, null, null, trackCancel, 3);
        this.navigator.w();
        return Unit.INSTANCE;
    }
}
