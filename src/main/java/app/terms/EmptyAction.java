/*
 * Provides a callback that does nothing when invoked and only returns Unit.
 */
package app.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
