package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op {@link Function0} that returns {@code Unit}.
 */
public final class EmptyFunction0 implements Function0 {

    @Override
    public Object invoke() {
        // Always returns Unit and has no state, so one instance can be shared.
        return Unit.INSTANCE;
    }
}
