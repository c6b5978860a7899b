/*
 * Sends Boolean false to the held callback and returns Unit, with nothing else done.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FalseCallbackLambda implements Function0 {
    public final Function1 $onResult;

    public FalseCallbackLambda(Function1 onResult) {
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke() {
        this.$onResult.invoke((Boolean) false);
        return Unit.INSTANCE;
    }
}
