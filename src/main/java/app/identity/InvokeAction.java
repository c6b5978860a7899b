/*
 * No-argument callback that calls its wrapped function once, whatever the variant, and returns
 * Unit.
 */
package app.identity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {

    public final int variant;

    /**
     * Invoked directly, so a null function throws NullPointerException when the callback runs.
     */
    public final Function0 function;

    public InvokeAction(int i, Function0 function0) {
        this.variant = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
