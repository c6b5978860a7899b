/*
 * No-op action selected by kind: kind 0 and every other kind alike return Unit with no side
 * effects, so the captured kind changes nothing observable.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchUnitAction implements Function0 {
    public final int kind;

    public SwitchUnitAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
