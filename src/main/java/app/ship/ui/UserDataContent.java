/*
 * Replays BoxSizeScreens.FavoritesSection with the user preference, navigation controller and item
 * list captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserDataContent implements Function2 {
    public final int changed;

    public final UserDataPreference userPreference;

    public final NavHostController navController;

    public final List items;

    /**
     * The constructor takes the flags first and the controller before the preference; invoke
     * passes the preference before the controller.
     */
    public UserDataContent(int value, NavHostController navController, UserDataPreference userPreference, List items) {
        this.userPreference = userPreference;
        this.navController = navController;
        this.items = items;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Stored flags with the force bit ORed in are forwarded through updateChangedFlags,
        // together with the Composer from the first argument.
        BoxSizeScreens.FavoritesSection(userPreference, navController, items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
