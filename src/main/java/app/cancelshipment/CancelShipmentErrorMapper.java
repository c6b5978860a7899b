/*
 * Builds an error Resource for a failed shipment cancellation. The payload from shipmentResource
 * is wrapped in a CancelShipmentResponseData marked ERROR. The message, error code and response
 * code are all copied from the second resource.
 */
package app.cancelshipment;

import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse;
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import kotlin.jvm.functions.Function0;

public final class CancelShipmentErrorMapper implements Function0 {
    public final Resource shipmentResource;
    public final Resource resource;

    public CancelShipmentErrorMapper(Resource shipmentResource, Resource resource) {
        this.shipmentResource = shipmentResource;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataStateHolder cancelShipmentResponseData = new CancelShipmentResponseData((VoidShipmentResponse) this.shipmentResource.getData());
        cancelShipmentResponseData.setDataState(DataState.ERROR);
        Resource resource = this.resource;
        // Message and error code are set both on the state holder and on the Resource.Error
        // itself, so a reader of either gets the same values.
        cancelShipmentResponseData.setMessage(resource.getMessage());
        cancelShipmentResponseData.setErrorCode(resource.getErrorCode());
        return new Resource.Error(resource.getResponseCode(), cancelShipmentResponseData, resource.getMessage(), resource.getErrorCode());
    }
}
