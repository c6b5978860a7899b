/*
 * Re-invokes the contact footer composable with a captured mutable state, navigation host, user
 * preferences, coroutine scope and enabled flag, plus the creator's change flags.
 */
package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageScreenLambda implements Function2 {
    public final NavHostController viewState;
    public final boolean isEnabled;
    public final MutableState modifier;
    
    public final UserDataPreference userPreferences;
    public final CoroutineScope scope;
    public final int changedFlags;
    
    /**
     * Only stores its arguments. TelroTraScreenKt.ContactFooter takes the flags first and the
     * Composer fourth, and invoke builds that order explicitly.
     */
    public PackageScreenLambda(
            int changedFlags,
            MutableState modifier,
            NavHostController viewState,
            UserDataPreference userPreferences,
            CoroutineScope scope,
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
        // Bit 0 is added before the flags go through updateChangedFlags, so stored 16 enters it as
        // 17.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TelroTraScreenKt.ContactFooter(updatedFlags, modifier, viewState, current, userPreferences, scope, isEnabled);
        return Unit.INSTANCE;
    }
}
