/*
 * Recomposition callback that takes a Composer and an Integer, ignores the Integer's value,
 * renders DeliveryIcon with changed flags derived from 1, and returns Unit.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposerLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChangeDeliveryScreensKt.DeliveryIcon(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
