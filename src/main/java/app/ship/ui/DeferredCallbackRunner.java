/*
 * Runs a deferred callback. Kind 0 invokes the stored function directly, and any other kind
 * invokes the reset function held by a QuateTorState target.
 */
package app.ship.ui;

import quatetor.QuateTorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCallbackRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredCallbackRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Which type the target must have depends on kind, so the two must be passed together to
        // match.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((QuateTorState) this.target).getResetApiState().invoke();
                return Unit.INSTANCE;
        }
    }
}
