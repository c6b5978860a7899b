/*
 * Implements Function0 and starts the startup navigation as a coroutine. Each invoke builds a new
 * StartupNavigation from the captured view model and NavController, passes it to
 * CoroutineLauncher.launch on the captured scope, and then returns Unit.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.settings.ConsentSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final ConsentSettingViewModel viewModel;
    public final NavController navController;

    public LaunchCoroutineAction(CoroutineScope scope, ConsentSettingViewModel viewModel, NavController navController) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PrivacyComposables.StartupNavigation navigation = new PrivacyComposables.StartupNavigation(this.viewModel, this.navController, null);
        CoroutineLauncher.launch(this.scope, null, null, navigation, 3);
        return Unit.INSTANCE;
    }
}
