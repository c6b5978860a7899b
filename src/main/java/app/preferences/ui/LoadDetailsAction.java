/*
 * Starts background work for a click: each invoke builds a new PushNotificationsBackClick bound to
 * the view model and launches it on the captured scope, returning Unit at once without waiting for
 * it to finish.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click callback that launches {@link PushNotificationsBackClick} on the captured
 * {@link CoroutineScope}.
 */
public final class LoadDetailsAction implements Function0 {

    public final CoroutineScope scope;
    public final PreferenceViewModel viewModel;

    public LoadDetailsAction(PreferenceViewModel viewModel, CoroutineScope scope) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // A fresh instance per call, so two quick clicks start two separate coroutines.
        PushNotificationsBackClick action =
                new PushNotificationsBackClick(this.viewModel);
        CoroutineLauncher.launch(
                this.scope,
                null, null, (scope1, continuation) -> action.invoke(scope1, continuation), 3);
        return Unit.INSTANCE;
    }
}
