/*
 * Adapts LoginScreenKt.showSocialLoginSection to a two-argument function. It captures the
 * navigator, the user data preference, email and password strings, two three-argument callbacks
 * and the caller's changed bits, and renders the section with them and the Composer passed to
 * invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class LoginFormLambda implements Function2 {
    public final NavHostController navigator;
    public final UserDataPreference userPreference;
    public final String email;
    public final String password;
    public final Function3 onSuccess;
    public final Function3 onFailure;
    public final int changed;

    public LoginFormLambda(NavHostController navigator, UserDataPreference userPreference, String email, String password,
            Function3 onSuccess, Function3 onFailure, int changed) {
        this.navigator = navigator;
        this.userPreference = userPreference;
        this.email = email;
        this.password = password;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // The stored bits are merged with 1 before updateChangedFlags, so bit 0 is set whatever
        // changed was; changed 4 becomes 5.
        LoginScreenKt.showSocialLoginSection(navigator, userPreference, email, password, onSuccess, onFailure, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
