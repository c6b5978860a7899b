/*
 * A no-argument callback that does nothing and returns Unit, for use wherever a Function0 is
 * needed.
 */
package Hi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
