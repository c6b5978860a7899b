/*
 * No-argument Kotlin function whose invoke has no side effect and returns Unit.
 */
package app.function.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
