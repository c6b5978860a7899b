/*
 * Restart lambda choosing a preview by kind. Kind 0 composes
 * PaymentCardScreens.PaymentCardPreview, and any other kind composes
 * LoginComposables.LoginContent. Both pass flags derived from 1.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.shipping3.LoginComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewContent2 implements Function2 {
    public final int kind;

    /**
     * Only the second int sets kind; the first one has no effect on what invoke does.
     */
    public ScreenPreviewContent2(int i, int i2) {
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        // Every nonzero kind, e.g. 1 or 7, lands on the login content.
        switch (i) {
            case 0:
                PaymentCardScreens.PaymentCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LoginComposables.LoginContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
