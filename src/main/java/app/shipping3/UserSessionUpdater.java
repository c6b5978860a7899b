/*
 * Replays PromoCodeSectionKt.savingsCard with two strings, a coroutine scope and a user preference
 * captured at construction.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class UserSessionUpdater implements Function2 
{
    /**
     * The two strings are forwarded in field order as savingsCard's first two arguments; this
     * class does not inspect them.
     */
    public final String username;
    public final String password;
    /**
     * Coroutine scope passed third, ahead of the user preference.
     */
    public final CoroutineScope session;
    public final UserDataPreference userPreference;

    public UserSessionUpdater(String username, String password, CoroutineScope session, UserDataPreference userPreference, int changedFlags) 
    {
        this.username = username;
        this.password = password;
        this.session = session;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Only the force bit is set, so savingsCard runs on each replay with no parameter marked
        // as unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromoCodeSectionKt.savingsCard(username, password, session, userPreference, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
