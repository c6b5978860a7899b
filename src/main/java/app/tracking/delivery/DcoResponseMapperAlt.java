/*
 * Turns a delivery change submit resource into a result. The response data is wrapped in a
 * SubmitDcoState, and its nested error list decides the outcome. A non-empty list gives an ERROR
 * state and a Resource.Error carrying the first entry's message and code; anything else gives a
 * SUCCESS state holding the response and a Resource.Success. Both results take their response code
 * from the target resource.
 */
package app.tracking.delivery;

import app.deliveraddress.SubmitDcoState;
import app.screen.compose.DataState;
import com.galberio.mobile.android.core.model.ErrorsRes;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.Response;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Maps the submit response to a success state, or to an error state when the response carries errors.
public final class DcoResponseMapperAlt implements Function0 {
    public final Resource source;

    public final Resource target;

    public DcoResponseMapperAlt(Resource source, Resource target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Resource src = this.source;
        SubmitDCOResponse submitdcoresponse = (SubmitDCOResponse) src.getData();
        if (submitdcoresponse == null) {
            submitdcoresponse = new SubmitDCOResponse();
        }
        // The state is created up front, so both branches return this same instance and differ
        // only in its data state.
        SubmitDcoState submitdcostate = new SubmitDcoState(submitdcoresponse);

        // The data is read again to reach the response and its errors. If either level is null,
        // list stays null, which counts as having no errors.
        SubmitDCOResponse currentResponse = (SubmitDCOResponse) src.getData();
        List list = null;
        if (currentResponse != null) {
            Response response = currentResponse.getResponse();
            if (response != null) {
                list = response.getErrors();
            }
        }

        Resource target = this.target;
        if (list != null && !list.isEmpty()) {
            submitdcostate.setDataState(DataState.ERROR);
            // Only the first error is surfaced. With two errors, the second one's message and code
            // do not appear in the result, though they remain in the wrapped response.
            return (Object) new Resource.Error(target.getResponseCode(), submitdcostate, ((ErrorsRes) list.get(0)).getMessage(), ((ErrorsRes) list.get(0)).getCode());
        }
        submitdcostate.setDataState(DataState.SUCCESS);
        // If the data is null here, the state gets a fresh empty SubmitDCOResponse, so a null
        // source still yields SUCCESS with no headers.
        if (currentResponse == null) {
            currentResponse = new SubmitDCOResponse();
        }
        SubmitDCOResponse resolvedResponse = currentResponse;
        submitdcostate.setSubmitDcoResponse(resolvedResponse);
        return (Object) new Resource.Success(target.getResponseCode(), submitdcostate, (okhttp3.Headers) null);
    }
}
