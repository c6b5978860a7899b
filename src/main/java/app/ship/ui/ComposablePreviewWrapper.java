/*
 * Restartable composable body with no captured state. Each call renders ScheduleCard from
 * TelroTraScreenKt and always passes updateChangedFlags(1) as the mask.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposablePreviewWrapper implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        TelroTraScreenKt.ScheduleCard(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
