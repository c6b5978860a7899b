/*
 * Restart callback that redraws DeliveryNotes for the captured model. The restarted call always
 * gets updateChangedFlags(1) rather than a stored changed value, whatever flags the first call
 * had.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelLambda implements Function2{
    public final TrackingDetailsModel model;

    public ModelLambda(TrackingDetailsModel model, int i) {
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingDetailsContent4.DeliveryNotes(this.model, composer, updated);
        return Unit.INSTANCE;
    }
}
