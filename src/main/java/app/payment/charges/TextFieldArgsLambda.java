/*
 * A composable Function2 that renders ChargeSummaryKt.FeeRow with the stored label, hint and
 * editable flag, followed by two integer masks.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldArgsLambda implements Function2{

    public final String $label;
    public final String $hint;
    public final boolean $mIsEditable;
    /**
     * This field holds the constructor's second argument and is the value ORed with 1 for
     * updateChangedFlags.
     */
    public final int $feeAmountText;
    /**
     * This field holds the constructor's fifth argument, which FeeRow receives unchanged as its
     * last argument.
     */
    public final int $$changed;
    public TextFieldArgsLambda(String str, int changed, String hint, boolean editable, int feeAmountText) {
        $label = str;
        $hint = hint;
        $mIsEditable = editable;
        $feeAmountText = changed;
        $$changed = feeAmountText;
    }

    public Object invoke(Object v0, Object v1) {
        Composer composer = (Composer) v0;
        Integer num = (Integer) v1;
        // For example, a second constructor argument of 2 becomes 3 before conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags($feeAmountText | 1);
        ChargeSummaryKt.FeeRow($label, $hint, $mIsEditable, composer, changed, $$changed);
        return Unit.INSTANCE;
    }
}
