/*
 * A callback that does nothing when invoked and returns Unit, for places that need a Function0.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardListState implements Function0 {
    public CardListState() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
