/*
 * Replays TrackingCards.renderOutlinedButton with the captured navigation controller, user name,
 * user preferences and remember-me flag whenever the runtime restarts that scope.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking TrackingCards.renderOutlinedButton with
// the four captured arguments.
public final class LoginFormLambda implements Function2 {
    public final boolean rememberMe;
    public final UserDataPreference preferences;
    public final String username;
    public final NavHostController state;

    public LoginFormLambda(NavHostController state, String username, UserDataPreference preferences, boolean rememberMe, int changedBits) {
        this.state = state;
        this.username = username;
        this.preferences = preferences;
        this.rememberMe = rememberMe;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        // Because no bits are stored, the flags are always updateChangedFlags(1), the force bit
        // only. getClass on the runtime's changed value just makes a null argument throw.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the constructor's order (state, username, preferences, rememberMe), then
        // the composer and flags.
        TrackingCards.renderOutlinedButton(
            this.state,
            this.username,
            this.preferences,
            this.rememberMe,
            c,
            updatedFlags);
        return Unit.INSTANCE;
    }
}
