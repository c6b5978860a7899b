/*
 * Binds a fixed index to a one-argument callback: invoke boxes the index with Integer.valueOf and
 * passes it, so index 3 becomes callback.invoke(3). The callback's own return value is discarded.
 */
package app.tracking.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallbackAction implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexCallbackAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        Integer numValueOf = Integer.valueOf(this.index);
        callback.invoke(numValueOf);
        return Unit.INSTANCE;
    }
}
