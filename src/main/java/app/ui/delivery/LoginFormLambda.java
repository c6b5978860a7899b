package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import compose.ComposeUtils;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda re-invoking TrackingCards.renderOutlinedButton with
// the four captured arguments.
public final class LoginFormLambda implements Function2 {
    public final boolean rememberMe;
    public final UserDataPreference preferences;
    public final String username;
    public final NavController2 state;

    /**
     * changedBits is accepted but dropped, so invoke always passes updateChangedFlags(1).
     */
    public LoginFormLambda(NavController2 state, String username, UserDataPreference preferences, boolean rememberMe, int changedBits) {
        this.state = state;
        this.username = username;
        this.preferences = preferences;
        this.rememberMe = rememberMe;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).getClass();
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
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
