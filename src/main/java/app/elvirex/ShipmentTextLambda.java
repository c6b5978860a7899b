/*
 * Holds shipment details, a text and a State, and draws DeliveryPhotoComposables.ShowPhotoButton
 * with them on each invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentTextLambda implements Function2<Composer, Integer, Unit> {
    public final ShipmentDetails $details;
    /**
     * The State object itself is captured and passed on, not its current value, so the button
     * reads whatever value it holds at draw time.
     */
    public final State $isShipmentValid$delegate;
    public final String $shipmentText;

    public ShipmentTextLambda(ShipmentDetails shipmentDetails, String str, State state, int i) {
        this.$details = shipmentDetails;
        this.$shipmentText = str;
        this.$isShipmentValid$delegate = state;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // No caller mask is kept, so the fixed 1 goes through updateChangedFlags.
        DeliveryPhotoComposables.ShowPhotoButton(this.$details, this.$shipmentText, this.$isShipmentValid$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
