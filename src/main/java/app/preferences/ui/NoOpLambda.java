/*
 * A no-argument callback that does nothing and returns Unit.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
