/*
 * Replays TrackingDetailsScreens.ShipmentStatusSummary for a stored tracking details model, with
 * the Composer from invoke.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsHeaderContent implements Function2 {
    public final TrackingDetailsModel model;
    /**
     * Read only in invoke; bit 0 is ORed in before updateChangedFlags, so a stored 0 becomes 1.
     */
    public final int changed;

    public TrackingDetailsHeaderContent(TrackingDetailsModel model, int changed) {
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TrackingDetailsScreens.ShipmentStatusSummary(model, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
