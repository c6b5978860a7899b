/*
 * Composable lambda with no captured data beyond its variant. 0 draws PaymentMethodsPreview; any
 * other value draws SignupScreenKt.renderSubtitle. Both pass the constant mask
 * updateChangedFlags(1).
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.signup.SignupScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public final int switching_field;

    /**
     * The first int is not stored; only variant affects behaviour.
     */
    public PreviewContent(int i, int variant) {
        this.switching_field = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PaymentMethodScreens.PaymentMethodsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                SignupScreenKt.renderSubtitle(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
