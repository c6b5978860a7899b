/*
 * No-op callback: invoke does nothing and returns Unit, for callers that require a Function0.
 */
package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
