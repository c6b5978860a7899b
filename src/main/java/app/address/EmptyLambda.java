/*
 * Function0 with no captured state that just returns Unit.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}
