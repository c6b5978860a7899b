/*
 * Turns two resources into an error result on each invoke by building a new pick-up state holder
 * from the first resource's data. Nothing is logged here, unlike the shipping rates error path.
 */
package app.tracking.pickup;

import app.screen.compose.DataStateHolder;

import app.screen.compose.DataState;

import pickuplocation.PickupLocationData;

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

/**
 * Builds a {@link Resource.Error} for a failed pick-up locations call, using the pick-up resource's
 * message and error code and the error resource's response code.
 */
public final class PickUpErrorResult implements Function0 {
    public final Resource pickUpResource;
    public final Resource errorResource;

    public PickUpErrorResult(Resource pickUpResource, Resource errorResource) {
        this.pickUpResource = pickUpResource;
        this.errorResource = errorResource;
    }

    @Override
    public final Object invoke() {
        Resource<PickUpUPSLocationResponse> uPSLocationResponseResource = pickUpResource;
        PickUpUPSLocationResponse data = uPSLocationResponseResource.getData();
        // A null response is replaced by an empty PickUpUPSLocationResponse, so the holder is
        // never built from null.
        DataStateHolder dataState = new PickupLocationData(data == null ? new PickUpUPSLocationResponse() : data);
        // The state is marked ERROR before it is wrapped, whatever status the source resources
        // report.
        dataState.setDataState(DataState.ERROR);
        // The message and code can still be null because they are passed on unchanged.
        return new Resource.Error<>(errorResource.getResponseCode(), dataState, pickUpResource.getMessage(), pickUpResource.getErrorCode());
    }
}
