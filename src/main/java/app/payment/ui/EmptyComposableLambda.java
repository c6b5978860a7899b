/*
 * Redraws SummaryRowsKt.AddressPlaceholder with changed flags of updateChangedFlags(1). It
 * captures no state, so every invocation draws the same placeholder.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SummaryRowsKt.AddressPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
