/*
 * Captures everything UserPreferencesScreenKt.PreferenceStateSection needs: a coroutine scope, a
 * signed-in flag, user data, account state and event objects, a NavHostController and a back
 * callback. This lets the section be rendered again from a Composer. The mask comes only from the
 * stored changedFlags.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreenComposable implements Function2 {
    public final CoroutineScope scope;
    public final UserDataPreference userData;
    public final Function0 onBack;
    public final NavHostController navigator;
    public final AccountUserState state;
    public final AccountUserEvent userEvent;
    public final boolean signedIn;
    public final int changedFlags;

    public PreferencesScreenComposable(CoroutineScope coroutineScope, boolean signedIn, UserDataPreference userDataPreference, AccountUserState accountUserState, AccountUserEvent accountUserEvent, NavHostController navController, Function0 onBack, int changedFlags) {
        this.scope = coroutineScope;
        this.signedIn = signedIn;
        this.userData = userDataPreference;
        this.state = accountUserState;
        this.userEvent = accountUserEvent;
        this.navigator = navController;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    /**
     * changed is unboxed and dropped, yet it must still be a Number or the cast throws.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Arguments follow constructor order, ending with the Composer and a mask from
        // changedFlags with bit 0 set, e.g. 0 becomes 1 before updateChangedFlags.
        UserPreferencesScreenKt.PreferenceStateSection(this.scope, this.signedIn, this.userData, this.state, this.userEvent, this.navigator, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
