/*
 * Re-runs the snackbar content composable with a captured user state, content lambda, navigation
 * controller and user preferences, passing along the creator's change flags.
 */
package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import telrotra.TelroTraUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StatefulContentLambda implements Function2 {
    public final TelroTraUserState scope;
    /**
     * A three-argument content lambda handed to SnackBarContent unchanged; this class never calls
     * it itself.
     */
    public final Function3 content;
    public final NavController state;
    
    public final UserDataPreference userPreferences;
    public final int changedFlags;
    
    public StatefulContentLambda(
            TelroTraUserState scope,
            Function3 content,
            NavController state,
            UserDataPreference userPreferences1,
            int changedFlags) {
        this.scope = scope;
        this.content = content;
        this.state = state;
        this.userPreferences = userPreferences1;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // Bit 0 is forced on and the other bits are kept, so stored 12 enters updateChangedFlags
        // as 13.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TelroTraScreenKt.SnackBarContent(scope, content, state, userPreferences, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
