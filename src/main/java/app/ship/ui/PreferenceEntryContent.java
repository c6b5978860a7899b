/*
 * Holds the arguments of the box size bottom sheet and calls BoxSizeScreens.BoxSizeBottomSheet
 * with them each time it is invoked with a Composer.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceEntryContent implements Function2 {

    public final NavHostController viewModel;
    public final NavBackStackEntry navigationEntry;
    /**
     * Flag forwarded as BoxSizeBottomSheet's third argument.
     */
    public final boolean enabled;
    public final UserDataPreference preferences;
    /**
     * Callback handed to the bottom sheet; this class never calls it itself.
     */
    public final Function0 action;
    /**
     * List handed on by reference, as received.
     */
    public final List items;

    public PreferenceEntryContent(NavHostController navController, NavBackStackEntry navBackStackEntry, boolean z, UserDataPreference userDataPreference, Function0 function0, List list, int i) {
        this.viewModel = navController;
        this.navigationEntry = navBackStackEntry;
        this.enabled = z;
        this.preferences = userDataPreference;
        this.action = function0;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the force bit, 1, is passed, so the changed flags carry no per-argument state.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BoxSizeScreens.BoxSizeBottomSheet(this.viewModel, this.navigationEntry, this.enabled, this.preferences, this.action, this.items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
