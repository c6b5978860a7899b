package app.payment.charges;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import F0.u0_2;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws the preference toggle with the captured expanded state and user data.
 */
public final class PrefComposeLambda implements Function2 {
    public final u0_2 expandedState;
    public final UserDataPreference userDataPreference;

    public PrefComposeLambda(u0_2 expandedState, UserDataPreference userDataPreference, int flags) {
        this.expandedState = expandedState;
        this.userDataPreference = userDataPreference;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the fixed value derived from 1 reaches the composable; the incoming changed value
        // is dropped.
        int changed = U0_2.a(1);
        UserDetailsScreens.renderPreferenceToggle(this.expandedState, this.userDataPreference, composer, changed);
        return Unit.INSTANCE;
    }
}
