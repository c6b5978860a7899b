/*
 * A no-argument callback with no effect that returns Unit on each call.
 */
package app.accesspoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
