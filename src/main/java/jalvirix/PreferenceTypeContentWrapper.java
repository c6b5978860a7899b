/*
 * Restart lambda for SelriRelScreen.PreferenceButton. It keeps the nav controller, the
 * PreferenceType, the home state and the caller's flags, then replays the call with the Composer
 * handed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceTypeContentWrapper implements Function2 {

    public final NavHostController navController;

    /**
     * Forwarded unchanged, so each PreferenceType needs its own wrapper instance.
     */
    public final PreferenceType preferenceType;

    public final SelriRelHomeState state;

    public final int changed;

    public PreferenceTypeContentWrapper(NavHostController navController, PreferenceType preferenceType, SelriRelHomeState state, int changed) {
        this.navController = navController;
        this.preferenceType = preferenceType;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Argument order is nav controller, type, state, Composer, flags. A captured 2 is sent as
        // 3.
        SelriRelScreen.PreferenceButton(this.navController, this.preferenceType, this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
