/*
 * A Function0 with an empty body that returns Unit, used where a callback must be supplied but
 * nothing should happen.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyComposableLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
