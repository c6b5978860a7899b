package app.login.ui3;

import coroutines.CoroutineScope;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback that forwards its stored navigator, scope and flag to
 * LoginScreens.navigateToCreateProfile.
 */
public final class ToggleCallbackLambda implements Function0 {
    public final NavController2 navigator;
    public final CoroutineScope scope;
    public final boolean enabled;

    public ToggleCallbackLambda(NavController2 navigator, CoroutineScope scope, boolean enabled) {
        this.navigator = navigator;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        boolean toggled = this.enabled;
        // The flag is passed through unchanged.
        LoginScreens.navigateToCreateProfile(navigator, scope, toggled);
        return Unit.INSTANCE;
    }
}
