/*
 * Restart callback that re-runs the showStoreName composable for the captured location. It passes
 * the composer it is given and the captured change flags with the lowest bit set.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationRowLambda implements Function2 {
    public final LocationModel $location;
    public final int $$changed;

    public LocationRowLambda(LocationModel locationModel, int changed) {
        this.$location = locationModel;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        LocationModel locationModel = this.$location;
        // For example, stored flags 4 become 5 before updateChangedFlags.
        int changed = this.$$changed | 1;

        LocationContentKt.showStoreName(locationModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
