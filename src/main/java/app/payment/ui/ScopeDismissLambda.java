/*
 * No-argument callback that launches a coroutine on the held scope to run the confirm callback
 * through ScopedCallbackRunner, then calls the dismiss callback.
 */
package app.payment.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeDismissLambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public ScopeDismissLambda(CoroutineScope scope, Function0 onDismiss, Function0 onConfirm) {
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        Function0 onDismiss = this.onDismiss;
        Function0 fn = this.onConfirm;

        // onConfirm is started through the launch call, and onDismiss is invoked directly on the
        // calling thread once that call returns, so the two are not run in a fixed order relative
        // to each other.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { new ScopedCallbackRunner(fn).run(); return Unit.INSTANCE; }, 3);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
