package app.screen.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op {@link Function0}; every {@code kind} returns {@code Unit}.
 */
public final class UnitFunction0 implements Function0 {
    public final int kind;

    public UnitFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The kind is never read for a decision: every value, including unknown ones, yields Unit,
        // so adding a case here changes behaviour only for that value.
        switch (kind) {
            case 0:
            default:
                return Unit.INSTANCE;
        }
    }
}
