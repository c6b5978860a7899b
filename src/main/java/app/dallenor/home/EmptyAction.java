/*
 * Every call returns Kotlin's shared Unit.INSTANCE and touches no state.
 */
package app.dallenor.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-op {@link Function0}.
 */
public final class EmptyAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
