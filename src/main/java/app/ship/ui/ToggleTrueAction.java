package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a callback that takes a Boolean into a no-argument action that always passes true. The
 * callback's result is ignored and Unit is returned.
 */
public final class ToggleTrueAction implements Function0 {
    public final Function1 onToggle;
    
    public ToggleTrueAction(Function1 onToggle) {
        this.onToggle = onToggle;
    }
    
    @Override
    public final Object invoke() {
        onToggle.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
