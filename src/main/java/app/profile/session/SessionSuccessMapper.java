/*
 * Turns a session Resource into a Resource.Success carrying a MinolinResponseData set to SUCCESS,
 * whose data field holds the session response. The response code comes from the second Resource
 * and the last constructor argument is null.
 */
package app.profile.session;

import app.drabenor.MinolinResponseData;
import app.screen.compose.DataState;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class SessionSuccessMapper implements Function0 {
    public final Resource sessionResource;
    public final Resource responseResource;

    public SessionSuccessMapper(Resource sessionResource, Resource responseResource) {
        this.sessionResource = sessionResource;
        this.responseResource = responseResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.sessionResource;
        Object data = resource.getData();
        MinolinResponseData minolinResponseData = new MinolinResponseData((MINOLINSessionResponse) data);
        // getData is read twice; both reads must yield a MINOLINSessionResponse or the cast throws
        // ClassCastException.
        MINOLINSessionResponse minoLinSessionResponse = (MINOLINSessionResponse) resource.getData();
        // State is set before the data field is assigned; both happen before the Success is built,
        // so the returned holder is complete.
        minolinResponseData.setDataState(DataState.SUCCESS);
        minolinResponseData.data = minoLinSessionResponse;
        // Only the response code is read from responseResource.
        return new Resource.Success(this.responseResource.getResponseCode(), minolinResponseData, null);
    }
}
