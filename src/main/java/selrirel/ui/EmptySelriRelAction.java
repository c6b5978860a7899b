/*
 * An empty Function0 whose invoke returns Unit after a run that does nothing.
 */
package selrirel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptySelriRelAction implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
