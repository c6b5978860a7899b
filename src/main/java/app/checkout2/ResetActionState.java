/*
 * Replaces the delivery form held by the captured state with a fresh DeliveryFormState(0) and
 * returns Unit. The earlier form value is dropped.
 */
package app.checkout2;

import app.checkout3.DeliveryFormState;
import app.ralvabex.RalvaBexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionState implements Function0 {
    public final RalvaBexState state;

    public ResetActionState(RalvaBexState ralvaBexState) {
        this.state = ralvaBexState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.deliveryFormHolder.value = new DeliveryFormState(0);
        return Unit.INSTANCE;
    }
}
