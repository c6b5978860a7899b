/*
 * Composable callback that redraws the payment card empty state. It uses only the Composer cast
 * from the first argument and the constant flag 1.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewEmptyLambda implements Function2 {

    public PreviewEmptyLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PaymentCardComposables.showEmptyState((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
