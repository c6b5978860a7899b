/*
 * Reruns TermsAndConditionsText with the captured title string under the Composer from invoke's
 * first argument.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TitleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Handed unchanged to TermsAndConditionsText on every rerun.
     */
    public final String title;
    public final int changedFlags;

    public TitleLambda(String title, int changedFlags) {
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // Bit 0 is ORed in to force the rerun; a stored 2 becomes 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PaymentCheckoutScreenKt.TermsAndConditionsText(title, composer, changed);
        return Unit.INSTANCE;
    }
}
