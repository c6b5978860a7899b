/*
 * A no-op Function0 that returns Unit on every call, which suits a default callback.
 */
package app.payment.charges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {

    public EmptyLambda() {
    }
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
