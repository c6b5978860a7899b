package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing and returns Unit.
 */
public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction() {
        this(0);
    }

    /** Both branches of the kind return Unit, so its value has no effect. */
    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
