/*
 * Compose content lambda that renders StoreDetailsKt.HoursSection for one captured drop location,
 * using a change mask recomputed from the captured flags.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropLocationContent implements Function2 {
    public final DropLocationModel location;
    public final int changed;

    public DropLocationContent(DropLocationModel location, int changed) {
        this.location = location;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Sets the lowest bit of the captured mask before normalizing it, so 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        StoreDetailsKt.HoursSection(this.location, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
