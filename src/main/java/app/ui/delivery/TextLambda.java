/*
 * Composer callback that draws FormattedLabel for the String captured at construction, ignores the
 * Integer argument's value, and returns Unit.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final /* synthetic */ String f$0;

    public /* synthetic */ TextLambda(String str, int i) {
        this.f$0 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument makes the check throw before the label is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChangeDeliveryReturnKt.FormattedLabel(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
