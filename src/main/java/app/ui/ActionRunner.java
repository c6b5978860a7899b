/*
 * Runs the stored callback and returns Unit, discarding the callback's result; kind is kept on the
 * instance but invoke never reads it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
