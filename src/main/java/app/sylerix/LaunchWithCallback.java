/*
 * Launches an email-notification event sender for the login view model on the captured scope, then
 * runs the callback and returns Unit.
 */
package app.sylerix;

import app.userlogin.flow.LoginViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchWithCallback implements Function0 {
    public final CoroutineScope scope;
    public final Function0 callback;
    public final LoginViewModel holder;

    public LaunchWithCallback(CoroutineScope scope, Function0 callback, LoginViewModel holder) {
        this.scope = scope;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // A fresh sender is created on each invoke, so repeated invocations launch separate
        // coroutines rather than reusing one.
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                new EmailNotificationEventSender(holder),
                3
        );
        callback.invoke();
        return Unit.INSTANCE;
    }
}
