/*
 * Draws LocationComposables.showSelectButton for the captured LocationModel with the Composer it
 * receives. It passes constant flags from updateChangedFlags(1), not flags kept from construction.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationFooterLambda implements Function2 {
    /**
     * The only state held; each invoke draws the button for this same model.
     */
    public final LocationModel locationModel;

    public LocationFooterLambda(LocationModel locationModel, int changed) {
        this.locationModel = locationModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LocationComposables.showSelectButton(this.locationModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
