/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
