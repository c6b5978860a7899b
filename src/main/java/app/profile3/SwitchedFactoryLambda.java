/*
 * A Function0 whose result depends on mode. A mode of 0 returns Unit.INSTANCE, and any other value
 * creates a new InitialValue on every invocation.
 */
package app.profile3;

import defaults.InitialValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFactoryLambda implements Function0 {
    public final int mode;

    public SwitchedFactoryLambda(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new InitialValue();
        }
    }
}
