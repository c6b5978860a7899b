/*
 * Composable callback that redraws a bulleted row from the held text and float weight. The
 * Composer is cast from the first argument, and the constant flag 1 is passed through
 * updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledWeightLambda implements Function2 {
    public final String text;
    public final float weight;

    public LabeledWeightLambda(String text, float weight, int id) {
        this.text = text;
        this.weight = weight;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The weight is passed as given; any range it must keep is checked, if at all, by
        // BulletedRow.
        PaymentCheckoutScreenKt.BulletedRow(this.text, this.weight, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
