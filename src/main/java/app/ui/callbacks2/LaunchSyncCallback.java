/*
 * Wraps PaymentCancelClickFallbackLambda for the captured view model in a coroutine block and
 * starts it in the given scope each time the callback is invoked.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentUserState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches a coroutine for the view model in the given scope.
 */
public final class LaunchSyncCallback implements Function0<Unit> {

    public final CoroutineScope scope;
    public final ReschedulePaymentUserState viewModel;

    public LaunchSyncCallback(CoroutineScope scope, ReschedulePaymentUserState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // A new block is built on every invocation, so repeated clicks each call launch again.
        PaymentCancelClickFallbackLambda block = new PaymentCancelClickFallbackLambda(viewModel);
        // The adapter drops the coroutine's scope argument and passes only the continuation to the
        // block.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> block.invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
