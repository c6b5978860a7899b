/*
 * Content lambda that shows a promo code section error message, using text captured at
 * construction.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shipping3.PromoCodeSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    /**
     * Passed unchanged to showErrorMessage on every recomposition. Because the field is final,
     * showing different text needs a new instance.
     */
    public final String text;

    public TitleLambda(String text, int bits) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromoCodeSectionKt.showErrorMessage(TitleLambda.this.text, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
