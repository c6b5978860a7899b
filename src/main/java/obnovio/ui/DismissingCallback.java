/*
 * Wraps a dismiss callback. A true argument first hides the confirmation placeholder by setting
 * its state to false; the same Boolean is then forwarded to onDismiss in every case.
 */
package obnovio.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissingCallback implements Function1 {
    public final MutableState confirmationPlaceholderVisible;
    public final Function1 onDismiss;

    public DismissingCallback(Function1 onDismiss, MutableState confirmationPlaceholderVisible) {
        this.onDismiss = onDismiss;
        this.confirmationPlaceholderVisible = confirmationPlaceholderVisible;
    }

    @Override
    public final Object invoke(Object value) {
        boolean it = ((Boolean) value).booleanValue();
        // Hiding happens before forwarding, so onDismiss already sees the state as false. A false
        // argument leaves the state unchanged, and a null one throws when unboxed.
        if (it) {
            this.confirmationPlaceholderVisible.setValue(false);
        }
        this.onDismiss.invoke(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }
}
