/*
 * Wraps a session Resource's data in a MinolinResponseData marked SUCCESS and returns it in a
 * Resource.Success whose response code comes from the second Resource.
 */
package app.profile.session;

import app.drabenor.MinolinResponseData;
import app.screen.compose.DataState;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class SessionSuccessRetry implements Function0 {
    public final Resource sessionResource;
    public final Resource responseResource;

    public SessionSuccessRetry(Resource sessionResource, Resource responseResource) {
        this.sessionResource = sessionResource;
        this.responseResource = responseResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.sessionResource;
        Object data = resource.getData();
        MinolinResponseData minolinResponseData = new MinolinResponseData((MINOLINSessionResponse) data);
        // getData is read again and written to the holder's data field; a value that is not a
        // MINOLINSessionResponse or null throws ClassCastException.
        MINOLINSessionResponse minoLinSessionResponse = (MINOLINSessionResponse) resource.getData();
        minolinResponseData.setDataState(DataState.SUCCESS);
        minolinResponseData.data = minoLinSessionResponse;
        // The last Success argument is null, so no message is attached.
        return new Resource.Success(this.responseResource.getResponseCode(), minolinResponseData, null);
    }
}
