/*
 * Calls BoxSizeScreens.BoxSizeGrid with the captured navigation controller and user preferences.
 * It passes the given Composer and the stored flags with the force bit, 1, set.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceFlagsContent implements Function2 {
    public final NavHostController viewModel;
    public final UserDataPreference preferences;
    /**
     * Changed flags of the call being repeated.
     */
    public final int flags;

    public PreferenceFlagsContent(NavHostController navController, UserDataPreference userDataPreference, int flags) {
        this.viewModel = navController;
        this.preferences = userDataPreference;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, flags 6 become 7 before updateChangedFlags, and a value with the bit
        // already set, such as 7, stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BoxSizeScreens.BoxSizeGrid(this.viewModel, preferences,composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
