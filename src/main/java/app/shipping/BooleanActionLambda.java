/*
 * Runs one of three no-argument actions chosen by kind, on a target whose type must match that
 * kind. Kind 0 calls the target Function0, kind 1 calls the target Function1 with false, and any
 * other kind sets a SysaTorViewModel's hasError state to false.
 */
package app.shipping;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public BooleanActionLambda(Object target, int kind) {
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
            case 1: {
            ((Function1) target).invoke(false);
            return Unit.INSTANCE;
            }
            default: {
            ((SysaTorViewModel) target).getHasError().setValue(false);
            return Unit.INSTANCE;
            }
        }
    }
}
