/*
 * A Function0 that does nothing when invoked and always returns Unit.INSTANCE.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
