/*
 * Renders the payment content preview inside Compose.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentFunction implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The second argument is cast to Number and unboxed but its value is dropped; the fixed
        // value 7 goes to updateChangedFlags.
        PaymentComposables2.PaymentContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
