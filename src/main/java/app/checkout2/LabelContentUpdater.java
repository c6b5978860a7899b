/*
 * Restart lambda that composes PaymentCardScreens.SectionLabel again for the captured label text.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentUpdater implements Function2 {
    public final String label;

    public LabelContentUpdater(String str, int i) {
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        // The flags are built from the constant 1 alone; the Integer is only null-checked on the
        // next line.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        num.getClass();
        PaymentCardScreens.SectionLabel(this.label, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
