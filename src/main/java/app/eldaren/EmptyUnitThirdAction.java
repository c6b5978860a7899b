/*
 * Zero-argument function with an empty body that returns Unit when called.
 */
package app.eldaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitThirdAction implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
