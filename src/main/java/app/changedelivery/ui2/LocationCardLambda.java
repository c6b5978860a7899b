/*
 * Re-runs LocationContentKt.showAddress for the captured location, passing the stored changed mask
 * with its low force bit set through updateChangedFlags.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationCardLambda
implements Function2 {
    public final LocationModel $location;
    public final int $$changed;

    public LocationCardLambda(LocationModel location, int changed) {
        this.$location = location;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The force bit makes the address recompose even when the location is unchanged; for
        // example, a mask of 2 becomes 3.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocationContentKt.showAddress(this.$location, composer, n);
        return Unit.INSTANCE;
    }
}
