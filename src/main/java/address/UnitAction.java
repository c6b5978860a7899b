package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback shared by several call sites; every index returns Unit.
public final class UnitAction implements Function0 {
    public final int index;

    public UnitAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // All branches return Unit, so index has no effect on the result.
        return switch (index) {
            case 0 -> Unit.INSTANCE;
            case 1 -> Unit.INSTANCE;
            default -> Unit.INSTANCE;
        };
    }
}
