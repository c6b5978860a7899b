/*
 * Wraps a no-argument callback so that running it returns Kotlin Unit, whatever the callback
 * itself produced.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function0 action;

    public ActionInvoker(Function0 function0) {
        this.action = function0;
    }

    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
