/*
 * Adapts LoginScreens.MaskedPinLabel to a two-argument function that renders the label for a
 * stored message string.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageScreenLambda implements Function2 {
    public final String message;

    public MessageScreenLambda(String message, int changed) {
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Flags come from the constant 1, and the message is forwarded without checks.
        LoginScreens.MaskedPinLabel(message, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
