/*
 * Renders TrackingDetailsContent4.PackageWeight for one stored tracking details model when invoked
 * with a Composer, returning Unit.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsContentLambda2 implements Function2 {
    public final TrackingDetailsModel trackingDetailsModel;

    /**
     * Only the model reference is kept, and it is passed unchanged on each render; the
     * changedFlags argument is not stored.
     */
    public TrackingDetailsContentLambda2(TrackingDetailsModel trackingDetailsModel, int changedFlags) {

        this.trackingDetailsModel = trackingDetailsModel;
    }

    /**
     * The Integer argument must be non-null because it is unboxed, even though its value is not
     * used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsModel trackingDetailsModel = this.trackingDetailsModel;


        // Always passes 1 to updateChangedFlags, regardless of what the caller handed the constructor.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TrackingDetailsContent4.PackageWeight(trackingDetailsModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
