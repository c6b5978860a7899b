/*
 * Redraws the shipment lazy column from a captured item list and selection callback. It reuses the
 * flags recorded at construction with bit 0 added; for instance, stored 2 becomes 3.
 */
package app.ship.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    /**
     * Kept by reference, so the column shows the list's contents as they stand when invoke runs.
     */
    public final ArrayList items;
    public final Function1 onSelect;
    public final int changedFlags;
    
    public ItemListLambda(ArrayList items, Function1 onSelect, int i) {
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = i;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ShipmentListKt.ShipmentLazyColumn(items, onSelect, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
