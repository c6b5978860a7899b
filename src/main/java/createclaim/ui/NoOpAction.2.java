package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback that does nothing; both branches return Unit, so the value of kind has no effect.
 */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
