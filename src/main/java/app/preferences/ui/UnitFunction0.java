package app.preferences.ui;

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
        // Every kind, including unknown ones, returns Unit; the kind only distinguishes instances.
        switch (kind) {
            case 0:
            default:
                return Unit.INSTANCE;
        }
    }
}
