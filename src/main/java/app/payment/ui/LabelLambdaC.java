/*
 * Composable callback that redraws a label through PaymentCardComposables.showLabel with the held
 * text. It uses the Composer cast from the first argument and passes the constant flag 1 through
 * updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambdaC implements Function2 {
    public final String label;

    public LabelLambdaC(String label, int id) {
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PaymentCardComposables.showLabel(this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
