package app.login.ui2;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws the continue button with navigator, modifier, user data and
 * coroutine scope.
 */
public final class UserPreferenceComposable implements Function2 {
    public final c0_2 navigator;
    public final Modifier modifier;
    public final UserDataPreference userData;
    public final I_2 scope;

    public UserPreferenceComposable(int $changed, c0_2 navigator, Modifier modifier, UserDataPreference userData, I_2 scope) {
        this.navigator = navigator;
        this.modifier = modifier;
        this.userData = userData;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses fixed flags of 49; the $changed constructor argument is dropped.
        int $changed = U0_2.a(49);
        EditPhoneNumberScreenKt.ContinueButton($changed, this.navigator, composer, this.modifier, this.userData, this.scope);
        return Unit.INSTANCE;
    }
}
