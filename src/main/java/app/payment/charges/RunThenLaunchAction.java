/*
 * Action that first runs a captured callback synchronously, then launches a
 * ScreenContentKt$ContextTask built with the captured Context in the given CoroutineScope.
 */
package app.payment.charges;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunThenLaunchAction implements Function0 {
    public final Function0 action;
    public final Context context;
    public final CoroutineScope scope;

    public RunThenLaunchAction(Function0 action, CoroutineScope coroutineScope, Context context) {
        this.action = action;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Runs before the launch, so anything the callback changes is already in place when the
        // task is created.
        this.action.invoke();
        ScreenContentKt$ContextTask contextTask = new ScreenContentKt$ContextTask(this.context, null);
        CoroutineLauncher.launch(this.scope, null, null, contextTask, 3);
        return Unit.INSTANCE;
    }
}
