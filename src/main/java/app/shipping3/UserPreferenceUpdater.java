/*
 * Replays ReviewAndPaySections.PreferenceToggle with a Compose MutableState and user preference
 * captured at construction.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class UserPreferenceUpdater implements Function2 
{
    /**
     * The state object, not a snapshot of its value, so PreferenceToggle sees its current contents
     * on every replay.
     */
    public final MutableState preferenceState;
    public final UserDataPreference userPreference;

    public UserPreferenceUpdater(MutableState preferenceState, UserDataPreference userPreference, int changedFlags) 
    {
        this.preferenceState = preferenceState;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Force bit only: no per-parameter bits from the original call carry into the replay.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Same shape as PreferenceStateUpdater, but the target is PreferenceToggle.
        ReviewAndPaySections.PreferenceToggle(preferenceState, userPreference, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
