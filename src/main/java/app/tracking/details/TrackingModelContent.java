/*
 * Repeats TrackingDetailsContent4.ServiceLevel with one captured tracking model each time it is
 * given a Composer.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingModelContent implements Function2 {
    public final TrackingDetailsModel $model;

    public TrackingModelContent(TrackingDetailsModel model, int changed) {
        this.$model = model;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are always updateChangedFlags(1); the Integer argument is only checked for type.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackingDetailsContent4.ServiceLevel(this.$model, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
