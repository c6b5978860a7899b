package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing.
 */
public final class NoOpAction22 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
