/*
 * Callback that does nothing and returns Unit.INSTANCE on each call.
 */
package app.navigation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
