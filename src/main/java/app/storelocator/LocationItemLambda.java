/*
 * Draws LocationComposables.showLocationHeader for the captured LocationModel with the Composer it
 * receives. The flags are the constant updateChangedFlags(1) rather than any value kept from
 * construction.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationItemLambda implements Function2 {
    /**
     * The only state held; each invoke draws the header for this model.
     */
    public final LocationModel locationModel;

    public LocationItemLambda(LocationModel locationModel, int changed) {
        this.locationModel = locationModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LocationComposables.showLocationHeader(this.locationModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
