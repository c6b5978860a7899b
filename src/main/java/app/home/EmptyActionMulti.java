/*
 * No-op callback. Kind 0, kind 1 and every other kind all return Unit with no side effects, so the
 * stored kind never changes the behaviour.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionMulti implements Function0 {
    public final int kind;

    public EmptyActionMulti(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return Unit.INSTANCE;
    }
}
