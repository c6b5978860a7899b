package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import F0.u0_2;
import W2.c0_2;
import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ContactFooter: it holds the footer's arguments so the same call can run again
 * on recomposition.
 */
public final class PackageScreenLambda implements Function2 {
    public final c0_2 viewState;
    public final boolean isEnabled;
    public final u0_2 modifier;
    
    public final UserDataPreference userPreferences;
    public final I_2 scope;
    public final int changedFlags;
    
    public PackageScreenLambda(
            int changedFlags,
            u0_2 modifier,
            c0_2 viewState,
            UserDataPreference userPreferences,
            I_2 scope,
            boolean isEnabled) {
        this.viewState = viewState;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.userPreferences = userPreferences;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // The low bit is forced on, so the recomposed call always gets the caller's changed flags
        // with bit 1 set, whatever was stored.
        int updatedFlags = U0_2.a(changedFlags | 1);
        // Argument order must match ContactFooter's parameter list.
        TelroTraScreenKt.ContactFooter(updatedFlags, modifier, viewState, current, userPreferences, scope, isEnabled);
        return Unit.INSTANCE;
    }
}
