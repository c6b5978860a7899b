/*
 * A Function0 that does nothing and returns Unit, for callers that need a callback but have no
 * action.
 */
package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
