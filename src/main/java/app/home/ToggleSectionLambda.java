/*
 * Re-runs MultiSelectComposables.SelectOptionRow for one ShipmentItem, with its checked flag and
 * toggle callback, each time it is invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionLambda implements Function2 {
    public final ShipmentItem itemState;
    public final boolean checked;
    public final Function0 onToggle;

    public ToggleSectionLambda(ShipmentItem shipmentItem, boolean checked, Function0 function0, int i) {
        this.itemState = shipmentItem;
        this.checked = checked;
        this.onToggle = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The checked flag is final, so showing a different selection needs a new instance. The
        // mask here is always updateChangedFlags(1).
        MultiSelectComposables.SelectOptionRow(this.itemState, this.checked, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
