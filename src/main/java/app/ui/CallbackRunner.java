/*
 * Wraps a Function0 so that invoking this object runs it and returns Unit, dropping whatever the
 * wrapped function returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final /* synthetic */ Function0 onAction;

    public CallbackRunner(Function0 onAction) { this.onAction = onAction; }

    @Override
    public final Object invoke() { onAction.invoke(); return Unit.INSTANCE; }
}
