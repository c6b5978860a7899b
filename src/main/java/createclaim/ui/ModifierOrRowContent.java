/*
 * Composable callback whose output depends on variant: 0 draws AddressComposables.headerRow with
 * target as a Modifier, and any other value draws PaymentScreensKt.SavedCardDetails with target as
 * a PromoDiscountItem.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.profile3.PaymentScreensKt;
import app.promo.model.PromoDiscountItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOrRowContent implements Function2 {
    public final int variant;
    /**
     * Must match variant, being a Modifier for 0 and a PromoDiscountItem otherwise, or the cast in
     * invoke throws.
     */
    public final Object target;

    public ModifierOrRowContent(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.target;
                    Composer composer = (Composer) obj;
                    AddressComposables.headerRow(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Every nonzero variant lands here, for example 1 or 7; both branches pass
            // updateChangedFlags(1) and ignore the second argument.
            default:
                {
                    PromoDiscountItem item = (PromoDiscountItem) this.target;
                    Composer composer = (Composer) obj;
                    PaymentScreensKt.SavedCardDetails(item, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
