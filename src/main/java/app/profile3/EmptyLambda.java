/*
 * Does nothing when invoked and returns Unit, for callbacks that need no action.
 */
package app.profile3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {

    @Override
// kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
