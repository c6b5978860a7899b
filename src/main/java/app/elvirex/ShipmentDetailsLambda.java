/*
 * Holds a loading flag, shipment details, a user state and an event, and draws
 * ElviRexContentKt.ElviRexContent from them each time the runtime invokes it.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexEvent;
import app.ixbedor.ElviRexUserState;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ElviRexContent; the fields are passed in the order loading state,
 * details, user state, event.
 */
public final class ShipmentDetailsLambda implements Function2<Composer, Integer, Unit> {
    public final ShipmentDetails $details;
    public final int $$changed;
    /**
     * The field is named $header but holds the ElviRexUserState; $state below holds the
     * ElviRexEvent.
     */
    public final ElviRexUserState $header;
    public final ElviRexEvent $state;
    public final MutableState $isLoading;

    public ShipmentDetailsLambda(MutableState mutableState, ShipmentDetails shipmentDetails, ElviRexUserState elviRexUserState, ElviRexEvent elviRexEvent, int i) {
        this.$isLoading = mutableState;
        this.$details = shipmentDetails;
        this.$header = elviRexUserState;
        this.$state = elviRexEvent;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The stored mask gets its low bit ORed in before updateChangedFlags. Whatever the runtime
        // passes as the Integer argument is ignored.
        ElviRexContentKt.ElviRexContent(this.$isLoading, this.$details, this.$header, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
