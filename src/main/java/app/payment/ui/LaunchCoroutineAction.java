/*
 * On each call, creates a new SetDefaultPaymentAction for the captured view model and hands it to
 * CoroutineLauncher.launch with the captured coroutine scope, so every invocation starts its own
 * launch.
 */
package app.payment.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LaunchCoroutineAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final app.checkout3.CheckoutState viewModel;

    public LaunchCoroutineAction(CoroutineScope scope, app.checkout3.CheckoutState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        SetDefaultPaymentAction action = new SetDefaultPaymentAction(viewModel, null);
        coroutines.CoroutineLauncher.launch(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
