/*
 * Calls the wrapped onClick exactly once per invoke and returns Unit. Mode is stored and switched
 * on, but every branch does the same work, so any int gives the same behaviour.
 */
package app.payment.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingUnitAction implements Function0 {
    public final int mode;
    public final Function0 onClick;

    public ForwardingUnitAction(int mode, Function0 onClick) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
