/*
 * Function0 that runs the stored callback and returns Unit for every kind value.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunLambda implements Function0 {
    public final int kind;
    /**
     * Must be non-null, because invoke calls it directly.
     */
    public final Function0 callback;
    public RunLambda(int kind, Function0 callback) { this.kind = kind; this.callback = callback; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: callback.invoke(); return Unit.INSTANCE;
            default: callback.invoke(); return Unit.INSTANCE;
        }
    }
}
