/*
 * Function with two drawing modes, set by the constructor used. The string constructor (id 0)
 * draws SectionTitle with a title and a subtitle. The checkout constructor (id 1) draws
 * SurePostRow with a checkout value and a string. The shared $subtitle field holds either a String
 * or a PaymentCheckoutInitialValue, and invoke casts it according to the id.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import app.checkout3.PaymentCheckoutInitialValue;
import app.payment.ui.ChangeDeliveryCharges;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    /**
     * Holds a String for id 0 and a PaymentCheckoutInitialValue for id 1.
     */
    public final Object $subtitle;
    public final String $title;
    public final int $classId;

    /**
     * Always selects id 0, whatever int is passed first.
     */
    public TextRenderer(int i, String str, String str2) {
        this.$classId = 0;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LorleLioScreenKt.SectionTitle(this.$title, (String) this.$subtitle, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ChangeDeliveryCharges.SurePostRow((PaymentCheckoutInitialValue) this.$subtitle, this.$title, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects id 1; the checkout value goes into $subtitle and the string into $title.
     */
    public TextRenderer(PaymentCheckoutInitialValue paymentCheckoutInitialValue, String str, int i) {
        this.$classId = 1;
        this.$subtitle = paymentCheckoutInitialValue;
        this.$title = str;
    }
}
