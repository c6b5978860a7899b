/*
 * A zero-argument action whose behaviour depends on kind. Kind 0 calls the wrapped Function0, and
 * any other kind clears transient state on the wrapped PelleNorViewModel.
 */
package app.droplocation;

import app.pellenor.PelleNorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so target must then be a PelleNorViewModel or
            // the cast throws ClassCastException.
            default: {
                ((PelleNorViewModel) target).clearTransientState();
                return Unit.INSTANCE;
            }
        }
    }
}
