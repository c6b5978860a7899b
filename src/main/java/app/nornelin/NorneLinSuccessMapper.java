/*
 * Builds a success Resource. The preset resource's NorneLinResponse becomes a NorneLinResponseData
 * marked SUCCESS that also holds that response as its data. The response resource contributes only
 * its response code.
 */
package app.nornelin;

import com.galberio.mobile.android.ship.presets.model.NorneLinResponse;
import com.galberio.mobile.android.util.Resource;

import app.presets.NorneLinResponseData;
import app.screen.compose.DataState;

import kotlin.jvm.functions.Function0;

public final class NorneLinSuccessMapper implements Function0 {
    public final Resource val$presetResource;
    public final Resource val$responseResource;

    public NorneLinSuccessMapper(Resource presetResource, Resource responseResource) {
        this.val$presetResource = presetResource;
        this.val$responseResource = responseResource;
    }

    @Override
    public final Object invoke() {
        Resource resource = val$presetResource;
        NorneLinResponseData norneLinResponseData = new NorneLinResponseData((NorneLinResponse) resource.getData());
        // getData() is read again and the result is also set as the holder's data, so the holder
        // both wraps and stores the response.
        NorneLinResponse data = (NorneLinResponse) resource.getData();
        norneLinResponseData.setDataState(DataState.SUCCESS);
        norneLinResponseData.setData(data);
        // The message and error code of the response resource are not carried over; the third
        // argument is null.
        return new Resource.Success(val$responseResource.getResponseCode(), norneLinResponseData, null);
    }
}
