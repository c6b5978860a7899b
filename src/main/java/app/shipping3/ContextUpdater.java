/*
 * Replays LoginComposablesKt.ProhibitedItemsLink with the Android context and user preference
 * captured at construction, using the stored change flags with the force bit set.
 */
package app.shipping3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ContextUpdater implements Function2 
{
    public final Context context;
    public final UserDataPreference userPreference;
    /**
     * Change bits recorded for the original call; they are read on every replay and never
     * modified.
     */
    public final int changedFlags;

    public ContextUpdater(Context context, UserDataPreference userPreference, int changedFlags)
   {
        this.context = context;
        this.userPreference = userPreference;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Setting bit 0 asks Compose to run the body rather than skip it; updateChangedFlags
        // normalises the remaining bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginComposablesKt.ProhibitedItemsLink(context, userPreference, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
