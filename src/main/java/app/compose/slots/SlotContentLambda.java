/*
 * Compose calls invoke with a Composer and a changed-flags Integer, and variant picks which
 * composable renders the stored target. Variant 0 casts target to PaymentMethodModel and draws
 * PaymentItemView.PaymentItemContent; any other variant casts it to String and draws
 * PromoCodeSectionKt.showErrorMessage.
 */
package app.compose.slots;

import androidx.compose.runtime.Composer;

import app.shipping3.PromoCodeSectionKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotContentLambda implements Function2 {
    /**
     * The changed argument is not stored; each branch passes updateChangedFlags(1) instead.
     */
    public SlotContentLambda(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }
    public final Object target;
    public final int variant;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0: {
                PaymentMethodModel model = (PaymentMethodModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PaymentItemView.PaymentItemContent(model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // A target that does not match its variant's type throws ClassCastException here.
                String message = ((String) target);
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PromoCodeSectionKt.showErrorMessage(message, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

}
