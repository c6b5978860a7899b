/*
 * Builds a Resource.Error from two Resources: the first supplies the session data, wrapped in a
 * MinolinResponseData set to ERROR, and the second supplies the response code, message and error
 * code.
 */
package app.profile.session;

import app.drabenor.MinolinResponseData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class SessionErrorRetry implements Function0 {
    public final Resource sessionResource;
    public final Resource errorResource;

    public SessionErrorRetry(Resource sessionResource, Resource errorResource) {
        this.sessionResource = sessionResource;
        this.errorResource = errorResource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.sessionResource;
        Object data = resource.getData();
        // The cast fails with ClassCastException if the session data is anything but a
        // MINOLINSessionResponse or null.
        DataStateHolder minolinResponseData = new MinolinResponseData((MINOLINSessionResponse) data);
        minolinResponseData.setDataState(DataState.ERROR);
        Resource resource2 = this.errorResource;
        minolinResponseData.setMessage(resource2.getMessage());
        minolinResponseData.setErrorCode(resource2.getErrorCode());
        // Message and error code are repeated on the holder and on the Error, so either can be
        // read.
        return new Resource.Error(resource2.getResponseCode(), minolinResponseData, resource2.getMessage(), resource2.getErrorCode());
    }
}
