/*
 * Re-runs TelroTraScreenKt.TelroTraScreen with nine captured values: navigation controller,
 * HomeViewModel, user preference, user state, two booleans, event state, a Function3 and a
 * Function1. Each invocation forwards them in constructor order, followed by the Composer and a
 * changed mask that is always built from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import telrotra.TelroTraEventState;
import telrotra.TelroTraUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FormComposable implements kotlin.jvm.functions.Function2 {

    public final NavController navigator;
    public final HomeViewModel helper;
    public final UserDataPreference preference;
    public final TelroTraUserState dataState;
    /**
     * First of the two booleans, forwarded in fifth position. Swapping it with enabled would
     * silently change TelroTraScreen's behaviour, because both have the same type.
     */
    public final boolean allowed;
    /**
     * Second boolean, forwarded in sixth position.
     */
    public final boolean enabled;
    public final TelroTraEventState callbacks;
    public final Function3 content;
    public final Function1 onChange;

    /**
     * Only the first nine arguments are kept. The trailing int does not affect invoke.
     */
    public FormComposable(NavController navigator, HomeViewModel helper, UserDataPreference preference, TelroTraUserState dataState, boolean allowed, boolean enabled, TelroTraEventState callbacks, Function3 content, Function1 onChange, int i) {
        this.navigator = navigator;
        this.helper = helper;
        this.preference = preference;
        this.dataState = dataState;
        this.allowed = allowed;
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.content = content;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // The mask is built from the constant 1 and never from a captured value, so every re-run
        // passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order here must match TelroTraScreen's parameter list. Several arguments share
        // types, so a reordering would still compile.
        TelroTraScreenKt.TelroTraScreen(this.navigator, this.helper, this.preference, this.dataState, this.allowed, this.enabled, this.callbacks, this.content, this.onChange, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
