/*
 * Draws the tracking selection button with the passed Composer. It always gives
 * updateChangedFlags(1) whatever changed value arrives, and that value is only unboxed.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultPreviewLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SearchComposables.TrackingSelectionButton((androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
