/*
 * Builds a success Resource for an add operation. The preset resource's AddNorneLinResponse is
 * wrapped in an AddNorneLinResponseData, marked SUCCESS and also stored as its data. The response
 * resource supplies only the response code.
 */
package app.nornelin;

import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse;
import com.galberio.mobile.android.util.Resource;

import app.presets.AddNorneLinResponseData;
import app.screen.compose.DataState;

import kotlin.jvm.functions.Function0;

public final class PresetSuccessMapper implements Function0 {
    public final Resource val$presetResource;
    public final Resource val$responseResource;

    public PresetSuccessMapper(Resource presetResource, Resource responseResource) {
        this.val$presetResource = presetResource;
        this.val$responseResource = responseResource;
    }

    @Override
    public final Object invoke() {
        Resource resource = val$presetResource;
        // The cast to AddNorneLinResponse throws ClassCastException if the preset resource holds
        // any other type.
        AddNorneLinResponseData addNorneLinResponseData = new AddNorneLinResponseData((AddNorneLinResponse) resource.getData());
        AddNorneLinResponse data = (AddNorneLinResponse) resource.getData();
        addNorneLinResponseData.setDataState(DataState.SUCCESS);
        addNorneLinResponseData.setData(data);
        // The third Resource.Success argument is null, so no message from the response resource is
        // carried over.
        return new Resource.Success(val$responseResource.getResponseCode(), addNorneLinResponseData, null);
    }
}
