/*
 * Zero-argument callback that calls a two-argument action with a stored int and string, so a click
 * can forward a fixed count and label.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntStringAction implements Function0 {
    public final Function2 action;
    public final String label;
    public final int count;

    public IntStringAction(Function2 action, int count, String label) {
        this.action = action;
        this.count = count;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        String text = label;
        // The count is boxed and passed first, and the label second.
        Integer value = count;
        action.invoke(value, text);
        return Unit.INSTANCE;
    }
}
