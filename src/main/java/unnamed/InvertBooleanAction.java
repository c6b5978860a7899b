/*
 * Sends the negation of the captured flag to the callback on each call. The flag is fixed at
 * construction, so repeated calls send the same value; false always sends true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertBooleanAction implements Function0 {
    public final Function1 state;
    public final boolean booleanFunction;

    public InvertBooleanAction(boolean booleanFunction2, Function1 state2) {
        this.state = state2;
        this.booleanFunction = booleanFunction2;
    }

    @Override
    public final Object invoke() {
        Function1 unit = this.state;
        unit.invoke(Boolean.valueOf(!this.booleanFunction));
        return Unit.INSTANCE;
    }
}
