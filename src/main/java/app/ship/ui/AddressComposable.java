/*
 * Re-runs TelroTraScreenKt.ContactPickerButton with the navigation controller, state, preference,
 * coroutine scope and boolean captured at construction. Each invocation rebuilds the changed mask
 * from the stored flags and returns Unit.
 */
package app.ship.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class AddressComposable implements kotlin.jvm.functions.Function2 {

    public final NavController navigator;
    public final boolean flag;
    public final MutableState state;
    public final CoroutineScope scope;
    public final UserDataPreference preference;
    public final int flags;

    /**
     * The leading int becomes the flags field, and the other arguments arrive in a different order
     * than ContactPickerButton takes them.
     */
    public AddressComposable(int i, MutableState state, NavController navigator, UserDataPreference preference, CoroutineScope scope, boolean flag) {
        this.navigator = navigator;
        this.flag = flag;
        this.state = state;
        this.scope = scope;
        this.preference = preference;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // Setting the lowest bit before updateChangedFlags gives the same adjusted mask on every
        // invocation, because flags never changes.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments follow ContactPickerButton's order, with the mask first and the Composer
        // between navigator and preference, not the constructor's order.
        TelroTraScreenKt.ContactPickerButton(changedFlags, this.state, this.navigator, composer, preference, scope, flag);
        return Unit.INSTANCE;
    }
}
