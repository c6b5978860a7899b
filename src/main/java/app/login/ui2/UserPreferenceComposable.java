/*
 * Calls the ContinueButton composable with the captured navigation controller, modifier, user data
 * and coroutine scope. Compose supplies the Composer on each invocation. The flags passed on come
 * from a fixed constant, so neither changedArg nor any stored value changes them.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserPreferenceComposable implements Function2 {
    public final NavHostController navigator;
    public final Modifier modifier;
    public final UserDataPreference userData;
    /**
     * This scope is handed on to ContinueButton, which can run coroutine work in it.
     */
    public final CoroutineScope scope;

    public UserPreferenceComposable(int $changed, NavHostController navigator, Modifier modifier, UserDataPreference userData, CoroutineScope scope) {
        this.navigator = navigator;
        this.modifier = modifier;
        this.userData = userData;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 49 is used on every call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
        EditPhoneNumberScreenKt.ContinueButton(this.navigator, this.modifier, this.userData, this.scope, composer, $changed);
        return Unit.INSTANCE;
    }
}
