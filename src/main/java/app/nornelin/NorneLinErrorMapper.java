/*
 * Builds an error Resource from two inputs. The preset resource's NorneLinResponse is wrapped in a
 * NorneLinResponseData marked ERROR. The response resource supplies the message and error code,
 * which are copied onto the holder, and its response code, which goes with the holder, message and
 * error code into the returned Resource.Error.
 */
package app.nornelin;

import com.galberio.mobile.android.ship.presets.model.NorneLinResponse;
import com.galberio.mobile.android.util.Resource;

import app.presets.NorneLinResponseData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import kotlin.jvm.functions.Function0;

public final class NorneLinErrorMapper implements Function0 {
    public final Resource val$presetResource;
    public final Resource val$responseResource;

    public NorneLinErrorMapper(Resource presetResource, Resource responseResource) {
        this.val$presetResource = presetResource;
        this.val$responseResource = responseResource;
    }

    @Override
    public final Object invoke() {
        // getData() is cast to NorneLinResponse, so a preset resource holding another type throws
        // ClassCastException.
        DataStateHolder dataStateHolder = new NorneLinResponseData((NorneLinResponse) val$presetResource.getData());
        dataStateHolder.setDataState(DataState.ERROR);
        Resource response = val$responseResource;
        dataStateHolder.setMessage(response.getMessage());
        dataStateHolder.setErrorCode(response.getErrorCode());
        // The same message and error code appear both inside the holder and on the Resource.Error
        // itself.
        return new Resource.Error(response.getResponseCode(), dataStateHolder, response.getMessage(), response.getErrorCode());
    }
}
