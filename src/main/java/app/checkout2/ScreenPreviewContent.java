package app.checkout2;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview wrapper that always recomposes the premium checkout preview with flags built from 1.
 */
public final class ScreenPreviewContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        PaymentCardScreens.RalvaBexPreview(composer, U0_2.a(1));
        return Unit.a;
    }
}
