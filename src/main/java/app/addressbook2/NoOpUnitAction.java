package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 that has no effect and returns Unit.
 */
public final class NoOpUnitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
