/*
 * A Function0 that does nothing and returns Kotlin's Unit.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
