/*
 * Starts the remove-email tracking work built from the preference view model on the captured
 * coroutine scope, then runs the callback. The callback is invoked right after the launch call
 * returns, within the same invoke.
 */
package app.sylerix;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAndRefreshAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 callback;
    public final EmailAlertViewModel model;
    public final PreferenceViewModel handler;

    public LaunchAndRefreshAction(CoroutineScope scope, Function0 callback, EmailAlertViewModel model, PreferenceViewModel handler) {
        this.scope = scope;
        this.callback = callback;
        this.model = model;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                RemoveEmailYesTrackingKt.RemoveEmailYesTracking(handler),
                3
        );
        // Runs on the calling thread once launch has returned. Any exception it throws propagates
        // out of invoke.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
