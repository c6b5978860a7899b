/*
 * Does nothing when invoked and returns Unit.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
