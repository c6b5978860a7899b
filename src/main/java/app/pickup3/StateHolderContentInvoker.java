/*
 * Renders ItemRow for one captured list item type when Compose invokes it with a Composer,
 * returning Unit.
 */
package app.pickup3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.ListItemType;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateHolderContentInvoker implements Function2 {
    public final ListItemType $stateHolder;

    public StateHolderContentInvoker(ListItemType listItemType, int i) {
        this.$stateHolder = listItemType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The item is passed as stored, and flags are built from the constant 1.
        PickupScreens.ItemRow(this.$stateHolder, p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
