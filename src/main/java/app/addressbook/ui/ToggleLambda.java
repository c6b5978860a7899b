package app.addressbook.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Boolean callback that ignores its value; 'kind' selects the lambda variant.
public final class ToggleLambda implements Function1 {
    public final int kind;

    public ToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        // Every kind takes the same path: the argument is unboxed, so null or a non-Boolean
        // throws, then discarded.
        switch (kind) {
            case 0:
            default:
                ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
