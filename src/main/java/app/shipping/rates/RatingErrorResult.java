/*
 * Combines two resources on each invoke: the shipment data comes from the first, and every failure
 * detail, including the response code, comes from the second. A new state holder is built every
 * time.
 */
package app.shipping.rates;

import app.screen.compose.DataState;

import app.screen.compose.DataStateHolder;

import app.nav.Logger2;

import app.payment.rating.ShipmentRatingState;

import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

/**
 * Builds a {@link Resource.Error} for a failed shipping rates call, carrying the error resource's
 * message and error code, and logs the failure.
 */
public final class RatingErrorResult implements Function0 {
    public final Resource shipmentResource;
    public final Resource errorResource;

    public RatingErrorResult(Resource shipmentResource, Resource errorResource) {
        this.shipmentResource = shipmentResource;
        this.errorResource = errorResource;
    }

    @Override
    public final Object invoke() {
        Resource<ShipmentRatingResponse> resource = shipmentResource;
        // The holder takes the shipment data as it is, so a null value is not replaced with a
        // default here, unlike the pick-up error path.
        DataStateHolder dataState = new ShipmentRatingState(resource.getData());
        dataState.setDataState(DataState.ERROR);
        Resource state = errorResource;
        dataState.setMessage(state.getMessage());
        dataState.setErrorCode(state.getErrorCode());
        String message = state.getMessage();
        // A null message is logged as an empty suffix, so the event name never ends in the text
        // "null".
        Logger2.event("MOLWS Shipping Rates API Failure-" + (message != null ? message : "")).send();
        // The message passed here is not normalised, so it can still be null even though the log
        // used an empty string.
        return new Resource.Error<>(state.getResponseCode(), dataState, state.getMessage(), state.getErrorCode());
    }
}
