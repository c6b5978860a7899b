/*
 * Restart function for SummaryRows with no captured state. The changed argument is only
 * null-checked, and each redraw goes through updateChangedFlags(1).
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderRenderer implements Function2<Composer, Integer, Unit> {

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.SummaryRows(composer, updated);
        return Unit.INSTANCE;
    }
}
