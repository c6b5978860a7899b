/*
 * Compose content lambda that renders StoreDetailsKt.PickupTimes for a captured drop location,
 * laid out with a captured modifier and float dimension.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropLocationModifierContent implements Function2 {
    public final DropLocationModel location;
    public final Modifier modifier;
    /**
     * Passed through to PickupTimes as given; no unit conversion happens here.
     */
    public final float dimension;
    public final int changed;

    public DropLocationModifierContent(DropLocationModel location, Modifier modifier, float dimension, int changed) {
        this.location = location;
        this.modifier = modifier;
        this.dimension = dimension;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORs the lowest bit into the captured mask, so 8 becomes 9, then normalizes it with
        // updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StoreDetailsKt.PickupTimes(this.location, modifier, dimension, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
