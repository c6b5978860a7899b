/*
 * Replays ReviewAndPayContent.PreferenceStateRow with a Compose MutableState and user preference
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
public final class PreferenceStateUpdater implements Function2 
{
    /**
     * Holding the MutableState itself, not its value, lets PreferenceStateRow read the current
     * value on each replay, since the same state object is passed every time.
     */
    public final MutableState preferenceState;
    public final UserDataPreference userPreference;

    public PreferenceStateUpdater(MutableState preferenceState, UserDataPreference userPreference, int changedFlags) 
    {
        this.preferenceState = preferenceState;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Only the force bit is set; no per-parameter bits are carried over from the original
        // call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewAndPayContent.PreferenceStateRow(preferenceState, userPreference, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
