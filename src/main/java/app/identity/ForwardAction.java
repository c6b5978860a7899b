/*
 * No-argument callback that invokes the wrapped function once and returns Unit.
 */
package app.identity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardAction implements Function0 {

    public final int variant;

    public final Function0 function;

    public ForwardAction(int i, Function0 function0) {
        this.variant = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the variant never changes behaviour; any integer,
        // including a negative one, reaches the default branch.
        switch (this.variant) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            case 1:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
