/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexPreview again. It captures nothing and
 * always passes flags derived from 1.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The Integer is only null-checked; it does not reach the preview.
        num.getClass();
        PaymentCardScreens.RalvaBexPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
