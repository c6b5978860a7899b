/*
 * Returns Unit whatever kind holds. The 0 case and every other value behave the same, so kind has
 * no effect on the result.
 */
package claims.details.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchNoOpAction implements Function0 {
    public final int kind;

    public SwitchNoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
