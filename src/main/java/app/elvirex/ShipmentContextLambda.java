/*
 * Holds the inputs for the delivery photo section (a show-photo flag, shipment details, a Context,
 * shipment text and user preference data) and draws DeliveryPhotoComposables.DeliveryPhotoSection
 * with them on each invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentContextLambda implements Function2<Composer, Integer, Unit> {
    public final Context $context;
    public final ShipmentDetails $details;
    public final int $$changed;
    public final MutableState $showPhoto;
    public final String $shipmentText;
    public final UserDataPreference $userData;

    /**
     * Constructor order is flag, details, Context, text, preference, then mask. The call below
     * uses the same order, so adding a parameter means changing both.
     */
    public ShipmentContextLambda(MutableState mutableState, ShipmentDetails shipmentDetails, Context context, String str, UserDataPreference userDataPreference, int i) {
        this.$showPhoto = mutableState;
        this.$details = shipmentDetails;
        this.$context = context;
        this.$shipmentText = str;
        this.$userData = userDataPreference;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low bit is ORed into the caller's mask before updateChangedFlags, and the Integer
        // passed to invoke is not read.
        DeliveryPhotoComposables.DeliveryPhotoSection(this.$showPhoto, this.$details, this.$context, this.$shipmentText, this.$userData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
