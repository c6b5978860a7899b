/*
 * Calls a stored one-argument callback with an empty string and returns Unit.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyStringCallbackLambda implements Function0 {
    public final Function1 onValue;

    public EmptyStringCallbackLambda(Function1 function1) {
        this.onValue = function1;
    }

    @Override
    public final Object invoke() {
        // The callback's return value is discarded.
        this.onValue.invoke("");
        return Unit.INSTANCE;
    }
}
