/*
 * Dual-purpose Function2 selected by constructor. The String constructor sets variant 0, which
 * draws PaymentMethodTitle with the string. The alignment constructor sets variant 1, which treats
 * the arguments as a PackedSize and a MeasureScope and returns an IntOffsetValue.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import geometry.IntOffsetValue;
import geometry.MeasureScope;
import geometry.PackedSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int switching_field;
    public final Object val$actionBar;

    public TextLambda(String str, int i) {
        this.switching_field = 0;
        this.val$actionBar = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Object actionBar = this.val$actionBar;
                PaymentMethodScreens.PaymentMethodTitle((String) actionBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.e_2.b_2 alignment = (androidx.compose.ui.e_2.b_2) this.val$actionBar;
                // The high 32 bits of packedValue are passed as the second argument to
                // alignment.a, together with 0 and the scope.
                PackedSize size = (PackedSize) p1;
                MeasureScope measureScope = (MeasureScope) p2;
                // Aligned x in the high 32 bits, y of 0 in the low 32 bits.
                long packed = (long) alignment.a(0, (int) (size.packedValue >> 32), measureScope) << 32 | 0 & 0xffffffffL;
                // Precedence makes the expression (x << 32) | (0 & 0xffffffffL). For example, if
                // alignment.a returns 12, packed is 12 * 2^32 = 51539607552.
                return new IntOffsetValue(packed);
        }
    }

    public TextLambda(androidx.compose.ui.e_2.b_2 alignment) {
        this.switching_field = 1;
        this.val$actionBar = alignment;
    }
}
