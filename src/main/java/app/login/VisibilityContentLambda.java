/*
 * Reruns LoginNavigation.WebFlowContent with the captured navigation controller and the enabled
 * and visible flags when Compose invokes it with a Composer.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityContentLambda implements Function2 {
    public final NavHostController state;
    public final boolean enabled;
    public final boolean visible;

    public VisibilityContentLambda(NavHostController navController2, boolean enabled, boolean visible, int changedFlags) {
        this.state = navController2;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer second argument is unboxed and otherwise ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the force bit goes through updateChangedFlags, so each call runs the content
        // instead of skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginNavigation.WebFlowContent(this.state, this.enabled, this.visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
