/*
 * Stateless callback that only returns Unit.INSTANCE when invoked.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {


    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
