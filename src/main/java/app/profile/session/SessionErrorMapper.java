/*
 * Turns a session Resource and an error Resource into a Resource.Error. The session's data is
 * wrapped in a MinolinResponseData marked ERROR, and the message, error code and response code
 * come from the error Resource.
 */
package app.profile.session;

import app.drabenor.MinolinResponseData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class SessionErrorMapper implements Function0 {
    public final Resource sessionResource;
    public final Resource errorResource;

    public SessionErrorMapper(Resource sessionResource, Resource errorResource) {
        this.sessionResource = sessionResource;
        this.errorResource = errorResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.sessionResource;
        Object data = resource.getData();
        // getData must return a MINOLINSessionResponse or null here, otherwise the cast throws
        // ClassCastException.
        DataStateHolder minolinResponseData = new MinolinResponseData((MINOLINSessionResponse) data);
        minolinResponseData.setDataState(DataState.ERROR);
        Resource resource2 = this.errorResource;
        minolinResponseData.setMessage(resource2.getMessage());
        minolinResponseData.setErrorCode(resource2.getErrorCode());
        // The message and error code are stored twice: on the data holder and on the Error itself.
        return new Resource.Error(resource2.getResponseCode(), minolinResponseData, resource2.getMessage(), resource2.getErrorCode());
    }
}
