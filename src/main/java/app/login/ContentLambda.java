/*
 * Reruns LoginNavigation.LoginActions with the captured navigation host controller when Compose
 * invokes it with a Composer, passing only the force bit through updateChangedFlags.
 */
package app.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final NavHostController state;

    public ContentLambda(int changedFlags, NavHostController navController2) {
        this.state = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only unboxed as an Integer and otherwise unused; a null there
        // would throw.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginNavigation.LoginActions(this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
