/*
 * No-argument Kotlin function with an empty body that yields Unit on every call.
 */
package app.function.noop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
