/*
 * When invoked, starts a coroutine in the captured scope that runs NotificationPrefSuspendLambda
 * for the captured alert channel and view model.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;

public final class LaunchCoroutineLambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final AlertChannel notificationType;
    public final PreferenceViewModel viewModel;

    public LaunchCoroutineLambda(CoroutineScope coroutineScope, AlertChannel notificationType, PreferenceViewModel viewModel) {
        this.coroutineScope = coroutineScope;
        this.notificationType = notificationType;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotificationPrefSuspendLambda notificationPrefSuspendLambda = new NotificationPrefSuspendLambda(this.notificationType, this.viewModel);
        // The launch is not awaited, so invoke returns Unit straight away, before the preference
        // work has finished.
        CoroutineLauncher.launch(this.coroutineScope, null, null, notificationPrefSuspendLambda, 3);
        return Unit.INSTANCE;
    }
}
