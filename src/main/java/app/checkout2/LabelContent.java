/*
 * Restart lambda that composes PaymentCardScreens.SectionHeader again for the captured label text.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String label;

    public LabelContent(String str, int i) {
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        // The flags come from the constant 1, so the constructor's int argument has no effect on
        // them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        num.getClass();
        PaymentCardScreens.SectionHeader(this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
