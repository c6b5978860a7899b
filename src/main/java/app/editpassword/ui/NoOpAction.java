/*
 * A Function0 that has no effect: whatever the value of switching_field, invoke returns Unit.
 */
package app.editpassword.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    /**
     * Stored and switched on, but both branches behave the same.
     */
    public final int switching_field;

    public NoOpAction(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
