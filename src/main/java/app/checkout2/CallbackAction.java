/*
 * No-argument callback that passes the captured MutableState to the event's onSelect function and
 * returns Unit.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;

import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final RalvaBexEvent event;
    public final MutableState valueState;

    public CallbackAction(RalvaBexEvent ralvaBexEvent, MutableState valueState) {
        this.event = ralvaBexEvent;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onSelect is read at call time rather than at construction, so the callback sees whatever
        // function the event holds when it runs; that function must be a Function1.
        RalvaBexEvent checkoutEvent = this.event;
        ((Function1) checkoutEvent.onSelect).invoke(this.valueState);
        return Unit.INSTANCE;
    }
}
