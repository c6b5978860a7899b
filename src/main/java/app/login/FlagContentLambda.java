/*
 * Reruns LoginNavigation.LoginScaffold with the captured navigation controller and two flags when
 * invoked with a Composer, reusing the saved change flags.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentLambda implements Function2 {
    public final boolean enabled;
    public final NavHostController state;
    /**
     * Change flags from the original call, reused on every rerun.
     */
    public final int changedFlags;
    public final boolean visible;

    public FlagContentLambda(NavHostController navController2, boolean enabled, boolean visible, int changedFlags) {
        this.state = navController2;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Adds the lowest bit, which Compose reads as a force flag, so the rerun does not skip;
        // for example, saved flags 6 become 7 before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginNavigation.LoginScaffold(this.state, this.enabled, this.visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
