package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler that does nothing (a loading dialog's dismissal); the int is the branch number
 * that the callers pass.
 */
public final class UnitNoOpAction implements Function0<Unit> {
    public final int kind;

    public UnitNoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
