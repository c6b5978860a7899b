/*
 * Re-invokes LoginScreens.LoginFooter with a captured NavHostController, CoroutineScope and
 * boolean plus the composer it receives, returning Unit.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleFormLambda implements Function2 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    /**
     * Forwarded as the third argument, after the navigator and scope.
     */
    public final boolean enabled;

    public ToggleFormLambda(NavHostController navigator, CoroutineScope scope, boolean enabled, int changedFlags) {
        this.navigator = navigator;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from the literal 1, not from anything stored, so every re-run passes
        // the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreens.LoginFooter(this.navigator, this.scope, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
