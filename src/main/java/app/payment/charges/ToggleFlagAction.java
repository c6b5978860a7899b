/*
 * Action that requests the opposite of the page's current toggle value by calling the onToggle
 * event, leaving the change to the state itself to that handler.
 */
package app.payment.charges;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
    public final LabelCreatedPageUserEvents events;
    public final LabelCreatedPageState state;

    public ToggleFlagAction(LabelCreatedPageState labelCreatedPageState, LabelCreatedPageUserEvents labelCreatedPageUserEvents) {
        this.state = labelCreatedPageState;
        this.events = labelCreatedPageUserEvents;
    }

    @Override
    public final Object invoke() {
        // Example: if toggleState holds true, onToggle receives false; the cast assumes the state
        // holds a Boolean.
        boolean booleanValue = ((Boolean) this.state.toggleState.getValue()).booleanValue();
        this.events.onToggle.invoke(Boolean.valueOf(!booleanValue));
        return Unit.INSTANCE;
    }
}
