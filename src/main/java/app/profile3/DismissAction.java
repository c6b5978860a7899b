/*
 * Runs a dismiss step in two parts. It hands a block that calls InvokeCallbackAction with
 * onComplete to CoroutineLauncher under the stored scope, then calls onDismiss directly.
 */
package app.profile3;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final Function0 onComplete;

    public DismissAction(CoroutineScope coroutineScope, Function0 onDismiss, Function0 onComplete) {
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { InvokeCallbackActionKt.InvokeCallbackAction(this.onComplete); return Unit.INSTANCE; }, 3);
        // onDismiss is reached only after CoroutineLauncher.launch returns, so an exception thrown
        // by that call skips the dismiss.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
