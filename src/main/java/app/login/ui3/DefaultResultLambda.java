/*
 * Returns one of two fixed results when invoked with no arguments, chosen by the kind given at
 * construction.
 */
package app.login.ui3;

import result.UnitResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultResultLambda implements Function0 {
    /**
     * Only 0 is special; 1, 2 or -1 all reach the default branch.
     */
    public final int kind;

    public DefaultResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 yields Unit; every other kind yields the shared UnitResult
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return UnitResult.INSTANCE;
        }
    }
}
