/*
 * Zero-argument callback that does nothing and returns Kotlin's Unit singleton.
 */
package app.analytics2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
