/*
 * A Function0 that does nothing when invoked and just returns Unit, for slots that need a callback
 * but no behaviour.
 */
package selrirel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptySelriRelCallback implements Function0<Unit> {
    public EmptySelriRelCallback() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
