/*
 * Reruns LoginNavigation.NavigationContent with the captured navigation controller, login
 * parameters and two flags when Compose invokes it with a Composer. It reuses the saved change
 * flags with the force bit set.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.login.params.LoginParams;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final LoginParams config;
    public final boolean enabled;
    public final int changedFlags;
    public final NavHostController state;
    public final boolean visible;

    public StateContentLambda(NavHostController navController2, LoginParams loginParams, boolean enabled, boolean visible, int changedFlags) {
        this.state = navController2;
        this.config = loginParams;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is unboxed and ignored; only the Composer is used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing 1 sets the lowest bit, which Compose treats as forcing the call to run rather than
        // skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginNavigation.NavigationContent(this.state, this.config, this.enabled, this.visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
