/*
 * A Function0 that ignores kind and returns Unit. Both branches of the switch return the same
 * value, so every kind behaves the same.
 */
package app.ui.noop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionByKind implements Function0 {
    public final int kind;

    public NoOpActionByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and any other value end in the same return, so kind only keeps instances apart
        // without changing their behaviour.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
