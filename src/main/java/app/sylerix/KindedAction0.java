/*
 * Runs the wrapped action once and returns Unit. The kind only picks a switch branch, and both
 * branches do the same, so every kind behaves identically.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedAction0 implements Function0 {
    private final int kind;
    private final Function0 action;

    public KindedAction0(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
