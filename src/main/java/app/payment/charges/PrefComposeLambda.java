/*
 * Compose render callback that draws the preference toggle from a shared expanded MutableState and
 * a UserDataPreference, forwarding both to UserDetailsScreens.renderPreferenceToggle.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrefComposeLambda implements Function2 {
    /**
     * Held by reference, so the renderer works on the same state object the caller owns rather
     * than on a snapshot of its value.
     */
    public final MutableState expandedState;
    public final UserDataPreference userDataPreference;

    public PrefComposeLambda(MutableState expandedState, UserDataPreference userDataPreference, int flags) {
        this.expandedState = expandedState;
        this.userDataPreference = userDataPreference;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserDetailsScreens.INSTANCE.renderPreferenceToggle(this.expandedState, this.userDataPreference, composer, changed);
        return Unit.INSTANCE;
    }
}
