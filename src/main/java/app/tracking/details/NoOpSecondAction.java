/*
 * Does nothing when invoked and returns Unit every time it runs.
 */
package app.tracking.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSecondAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
