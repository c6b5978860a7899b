/*
 * A stateless callback that returns Unit each time it is invoked and does nothing else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    public UnitProvider() {
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
