/*
 * Runs the save-options callback taken from a TaldaRelUserEvents holder and returns Unit.
 */
package app.compose.callbacks;

import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final TaldaRelUserEvents events;

    public CallbackAction(TaldaRelUserEvents taldaRelUserEvents) {
        this.events = taldaRelUserEvents;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The getter is read on every invoke, so the callback that runs is whichever one the
        // holder returns at that moment.
        this.events.getOnSaveTaldaRelOptions().invoke();
        return Unit.INSTANCE;
    }
}
