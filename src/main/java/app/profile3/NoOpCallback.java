/*
 * Callback whose invoke returns Unit for every kind, because both switch branches do the same
 * thing; kind changes nothing observable.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public final int kind;

    public NoOpCallback(int kind) {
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
