/*
 * Wraps onSave as a no-argument callback that runs it and returns Unit.
 */
package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

    public final int count;
    public final Function0 onSave;

    public DelegatingAction(int count, Function0 onSave) {
        this.onSave = onSave;
        this.count = count;
    }

    @Override
    public Object invoke() {
        // Both the 0 case and every other count run onSave once, so count does not change the
        // outcome.
        switch (count) {
            case 0: {
                onSave.invoke();
                return Unit.INSTANCE;
            }
            default: {
                onSave.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
