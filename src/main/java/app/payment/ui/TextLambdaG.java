/*
 * Composable callback that redraws the payment notice section from the held text and stored
 * changed flags, using the Composer cast from the first argument.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambdaG implements Function2 {
    public final String text;
    public final int changedFlags;

    public TextLambdaG(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The stored flags are OR-ed with 1 before updateChangedFlags; for example, 2 becomes 3.
        PaymentCheckoutScreenKt.PaymentNoticeSection(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
