/*
 * Redraws the delivery-alert email section whenever Compose calls it, from a captured item list,
 * navigation host controller, preference data, user data and coroutine scope. The incoming changed
 * value is unboxed and ignored. The mask always comes from updateChangedFlags(1), so its low bit
 * is always set.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

public final class UserPrefsContentWrapper implements Function2 {
    /**
     * Forwarded by reference to emailSection; this wrapper neither copies nor checks it.
     */
    public final List items;
    public final NavHostController controller;
    public final PreferencesDataModel preferences;
    public final UserDataPreference user;
    public final CoroutineScope scope;

    public UserPrefsContentWrapper(List items, NavHostController controller, PreferencesDataModel preferences, UserDataPreference user, CoroutineScope scope, int kind) {
        this.items = items;
        this.controller = controller;
        this.preferences = preferences;
        this.user = user;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DeliveryAlertContent.emailSection(this.items, this.controller, this.preferences, this.user, this.scope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
