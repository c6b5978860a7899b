/*
 * Redraws SummaryRowsKt.AddressCard for one captured text, passing a fixed changed value of
 * updateChangedFlags(1) on every invocation.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChildTextComposableLambda implements Function2 {
    public final String text;

    /**
     * The int argument is not stored, so it has no effect on later redraws.
     */
    public ChildTextComposableLambda(String text, int i) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SummaryRowsKt.AddressCard(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
