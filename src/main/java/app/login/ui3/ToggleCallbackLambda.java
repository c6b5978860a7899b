/*
 * When invoked with no arguments, hands a captured NavHostController, CoroutineScope and boolean
 * to LoginScreens.navigateToCreateProfile and returns Unit.
 */
package app.login.ui3;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallbackLambda implements Function0 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    /**
     * The same boolean is sent on every call; it cannot change after construction.
     */
    public final boolean enabled;

    public ToggleCallbackLambda(NavHostController navigator, CoroutineScope scope, boolean enabled) {
        this.navigator = navigator;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        boolean toggled = this.enabled;
        LoginScreens.navigateToCreateProfile(navigator, scope, toggled);
        return Unit.INSTANCE;
    }
}
