/*
 * Checkbox change handler that derives the reported value from the error flag captured at
 * construction. The incoming value must still be a Boolean, or the cast throws.
 */
package app.shipping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleNegateCallback implements Function1 {
    /**
     * With hasError true the callback sends false, and with hasError false it sends true.
     */
    public final boolean hasError;

    public final Function1 onChange;

    public ToggleNegateCallback(boolean hasError, Function1 onChange) {
        this.hasError = hasError;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Ignores the incoming value and reports the negation of the stored flag.
        if (ToggleNegateCallback.this.hasError) {
            ToggleNegateCallback.this.onChange.invoke(Boolean.FALSE);
        } else {
            ToggleNegateCallback.this.onChange.invoke(Boolean.TRUE);
        }
        return (Object) Unit.INSTANCE;
    }
}
