package app.ui.lambdas;

import W2.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets flag a on the given options object to true and returns Unit.
 */
public final class MarkReadAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((q0_2) obj).a = true;
        return Unit.INSTANCE;
    }
}
