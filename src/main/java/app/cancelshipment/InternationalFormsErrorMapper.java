/*
 * Builds an error Resource for the international forms request. The forms payload is wrapped in an
 * InternationalResponseData marked ERROR, with null as its second argument. Only the response code
 * is taken from the second resource.
 */
package app.cancelshipment;

import com.galberio.mobile.android.payment.shipping.label.data.InternationFormsResponse;
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import kotlin.jvm.functions.Function0;

public final class InternationalFormsErrorMapper implements Function0 {
    public final Resource formsResource;
    public final Resource resource;

    public InternationalFormsErrorMapper(Resource formsResource, Resource resource) {
        this.formsResource = formsResource;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataStateHolder internationalResponseData = new InternationalResponseData((InternationFormsResponse) this.formsResource.getData(), null);
        internationalResponseData.setDataState(DataState.ERROR);
        // Unlike the cancel-shipment error mapper, message and error code are passed as null, so
        // callers get no text or code from this error.
        return new Resource.Error(this.resource.getResponseCode(), internationalResponseData, null, null);
    }
}
