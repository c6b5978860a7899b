package address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback shared by several call sites; every index returns Unit.
public final class UnitResultAction implements Function0 {
    public final int index;

    public UnitResultAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit; index only distinguishes call sites.
        return switch (index) {
            case 0 -> Unit.INSTANCE;
            default -> Unit.INSTANCE;
        };
    }
}
