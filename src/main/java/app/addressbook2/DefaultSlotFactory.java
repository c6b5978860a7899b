/*
 * Returns Unit for variant 0 and, for any other variant, a new MutatorMutex on each call, so
 * sharing one mutex depends on the caller keeping the result.
 */
package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultSlotFactory implements Function0 {
    public final int variant;

    public DefaultSlotFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new androidx.compose.foundation.MutatorMutex();
        }
    }
}
