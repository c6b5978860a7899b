/*
 * Runs a wrapped Kotlin function and returns Unit: with no argument for kind 0, or with
 * Boolean.TRUE for any other kind.
 */
package app.address;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanAction implements Function0 {
    public final int kind;
    public final Function target;

    /**
     * The function must be a Function0 when kind is 0 and a Function1 otherwise; a mismatch throws
     * ClassCastException only at invoke.
     */
    public BooleanAction(Function function, int i) {
        this.kind = i;
        this.target = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
