/*
 * Turns a cancellation reply into a success or error Resource. The response inside
 * shipmentResource is checked for an error list, and the first entry, if any, supplies the error
 * message and code; otherwise the result is marked SUCCESS. The response code always comes from
 * responseResource, and the state holder always wraps the shipmentResource payload.
 */
package app.cancelshipment;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.shipping.label.data.Response;
import com.galberio.mobile.android.payment.shipping.label.data.VoidShipmentResponse;
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CancelShipmentResultMapper implements Function0 {
    public final Resource shipmentResource;
    public final Resource responseResource;

    public CancelShipmentResultMapper(Resource shipmentResource, Resource responseResource) {
        this.shipmentResource = shipmentResource;
        this.responseResource = responseResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.shipmentResource;
        DataStateHolder cancelShipmentResponseData = new CancelShipmentResponseData((VoidShipmentResponse) resource.getData());
        VoidShipmentResponse voidShipmentResponse = (VoidShipmentResponse) resource.getData();
        Response response;
        List errors;
        // Null data or a null inner response count as no errors, so they yield success rather than
        // failure.
        if (voidShipmentResponse != null && (response = voidShipmentResponse.getResponse()) != null) {
            errors = response.getErrors();
        } else {
            errors = null;
        }
        Resource responseResource = this.responseResource;
        // An empty list is treated like null. When there are errors, only the first is reported;
        // for example, two errors yield the message and code of the first.
        if (errors != null && !errors.isEmpty()) {
            cancelShipmentResponseData.setDataState(DataState.ERROR);
            return new Resource.Error(responseResource.getResponseCode(), cancelShipmentResponseData, ((Errors) errors.get(0)).getMessage(), ((Errors) errors.get(0)).getCode());
        }
        cancelShipmentResponseData.setDataState(DataState.SUCCESS);
        return new Resource.Success(responseResource.getResponseCode(), cancelShipmentResponseData, null);
    }
}
