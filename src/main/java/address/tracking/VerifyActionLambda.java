/*
 * A two-way Function0 that returns Unit in both branches. Kind 0 records the verify-page screen
 * event through JaldeLinTracker.recordEvent. Any other kind treats $tracker as a Function0, runs
 * it, and discards its result.
 */
package address.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyActionLambda implements Function0 {

    public final int kind;
    public final Object $tracker;

    public VerifyActionLambda(Object tracker, int kind) {
        this.kind=kind;
        $tracker = tracker;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                ((JaldeLinTracker)$tracker).recordEvent(
                    "VerifyScreen",
                    "Change Delivery Options: Address Correction - Verify Page - Screen"
                );
                return Unit.INSTANCE;
            default:
                ((Function0) $tracker).invoke();
                return Unit.INSTANCE;
        }
    }
}
