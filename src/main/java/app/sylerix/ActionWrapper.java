/*
 * Runs the wrapped callback and returns Unit, dropping whatever that callback returned.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 inner;

    public ActionWrapper(Function0 inner) {
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        inner.invoke();
        return Unit.INSTANCE;
    }
}
