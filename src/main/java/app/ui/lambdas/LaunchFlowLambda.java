/*
 * Starts a ConsentSettingCoroutine on the captured scope each time it is invoked, passing the
 * consent view model, the enabled flag and the navigator, and returns Unit without waiting. The
 * flag is fixed at construction, so a different value needs a new instance.
 */
package app.ui.lambdas;

import app.settings.ConsentSettingViewModel;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Coroutine launch helpers for Compose UI.
 */
public final class LaunchFlowLambda implements Function0 {
    public final CoroutineScope scope;
    public final ConsentSettingViewModel state;
    public final boolean enabled;
    public final NavHostController navigator;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new coroutine object is built on every call, and the launch result is dropped.
        CoroutineLauncher.launch(this.scope, null, null, new ConsentSettingCoroutine(this.state, this.enabled, this.navigator, null), 3);
        return Unit.INSTANCE;
    }

    public LaunchFlowLambda(CoroutineScope coroutineScope, ConsentSettingViewModel consentSettingViewModel, boolean enabled, NavHostController navController2) {
        this.scope = coroutineScope;
        this.state = consentSettingViewModel;
        this.enabled = enabled;
        this.navigator = navController2;
    }
}
