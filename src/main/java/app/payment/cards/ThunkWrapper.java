package app.payment.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Function0 whose result may be anything into one that always returns Unit: it runs the
 * wrapped function and discards its result.
 */
public final class ThunkWrapper implements Function0 {
    public final Function0 val$actionBar;

    public ThunkWrapper(Function0 function0) {
        this.val$actionBar = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.val$actionBar.invoke();
        return Unit.INSTANCE;
    }
}
