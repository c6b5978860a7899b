/*
 * Adapts the forgot-password view model's error dismissal to a no-argument Kotlin callback, so
 * anything expecting a Function0 can clear the error just by invoking it.
 */
package app.login.ui;

import app.login2.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0<Unit> {
    public final ForgotPasswordViewModel stateHolder;

    public ClearErrorAction(ForgotPasswordViewModel stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.stateHolder.onDismissError();
    }
}
