/*
 * Draws LocationComposables.showOpenUntil, not a header composable, for the captured
 * LocationModel. It uses the Composer it receives and constant flags from updateChangedFlags(1).
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationHeaderLambda implements Function2 {
    /**
     * The only state held; each invoke shows the open-until content for this model.
     */
    public final LocationModel locationModel;

    public LocationHeaderLambda(LocationModel locationModel, int changed) {
        this.locationModel = locationModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LocationComposables.showOpenUntil(this.locationModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
