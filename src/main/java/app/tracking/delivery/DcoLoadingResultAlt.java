/*
 * Builds a loading result for a delivery change submit. It wraps the source resource's response,
 * or a new empty one when there is none, in a SubmitDcoState marked LOADING, and returns it inside
 * Resource.Error with the target's response code.
 */
package app.tracking.delivery;

import app.deliveraddress.SubmitDcoState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.jvm.functions.Function0;

public final class DcoLoadingResultAlt implements Function0 {
    public final Resource source;

    public final Resource target;

    public DcoLoadingResultAlt(Resource source, Resource target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Source and target can be different resources: the data comes from source, while the
        // response code comes from target.
        SubmitDCOResponse submitdcoresponse = (SubmitDCOResponse) this.source.getData();
        if (submitdcoresponse == null) {
            submitdcoresponse = new SubmitDCOResponse();
        }
        DataStateHolder submitdcostate = new SubmitDcoState(submitdcoresponse);
        submitdcostate.setDataState(DataState.LOADING);
        // The LOADING marker is carried inside the state object, and both the message and the code
        // are null.
        return (Object) new Resource.Error(this.target.getResponseCode(), submitdcostate, (String) null, (String) null);
    }
}
