/*
 * Replays AddressComposables.ErrorMessage with a stored message, retry and dismiss callbacks, and
 * the caller's changed flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent implements Function2 {

    public final Function0 onRetry;
    public final String message;
    public final Function0 onDismiss;

    public final int flags;


    public ErrorMessageContent(int flags, String message, Function0 onRetry, Function0 onDismiss) {
        this.onRetry = onRetry;
        this.message = message;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Unlike the other wrappers here, ErrorMessage takes the flags first and the Composer
        // second, both ahead of the message and the callbacks. The flags are flags | 1, so 0
        // becomes 1.
        AddressComposables.ErrorMessage(i, composer, message, onRetry, onDismiss);
        return Unit.INSTANCE;
    }
}
