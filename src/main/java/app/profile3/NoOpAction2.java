/*
 * Callback that does nothing and returns Unit, usable wherever a no-argument action is required.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
