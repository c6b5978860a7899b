/*
 * Re-runs LocationContentKt.showLocationType for the captured location and the captured boolean
 * flag, forwarding the stored changed mask with its force bit set.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationFlagLambda
implements Function2 {
    public final LocationModel $location;
    /**
     * Copied as a primitive at construction, so each re-run shows the type with the same flag
     * value.
     */
    public final boolean $isPremierAccessPointOrWillCallSelected;
    public final int $$changed;

    public LocationFlagLambda(LocationModel location, boolean isPremierAccessPointOrWillCallSelected, int changed) {
        this.$location = location;
        this.$isPremierAccessPointOrWillCallSelected = isPremierAccessPointOrWillCallSelected;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The force bit is added before updateChangedFlags; for example, a stored mask of 0
        // becomes 1, so the type indicator is recomposed rather than skipped.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocationContentKt.showLocationType(this.$location, this.$isPremierAccessPointOrWillCallSelected, composer, n);
        return Unit.INSTANCE;
    }
}
