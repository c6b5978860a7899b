/*
 * Does nothing when invoked and returns Unit.
 */
package app.premium.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
