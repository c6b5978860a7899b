/*
 * Calls the captured onClick and returns Kotlin's Unit. Whatever kind holds, the switch reaches
 * the same onClick call, so only onClick decides the effect, and it must be non-null.
 */
package app.claims.holddate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction4 implements Function0 {

    public final Function0 onClick;

    public final int kind;

    public ClickAction4(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
