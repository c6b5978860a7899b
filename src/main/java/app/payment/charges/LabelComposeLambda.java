/*
 * Compose render callback that draws one label and amount pair through
 * ChargeSummaryKt.LabeledAmount, passing the two captured strings, the Composer and a changed mask
 * derived from 1.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposeLambda implements Function2 {
    public final String label;
    public final String amount;

    /**
     * Both strings are passed on in the order given here, label first and amount second.
     */
    public LabelComposeLambda(int flags, String label, String amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChargeSummaryKt.LabeledAmount(this.label, this.amount, composer, changed);
        return Unit.INSTANCE;
    }
}
