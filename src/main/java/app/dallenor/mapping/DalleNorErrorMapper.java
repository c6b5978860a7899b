/*
 * Turns a failed DalleNor call into a Resource.Error whose data is a DalleNorResponseState
 * wrapping the response body, with its state set to ERROR. The error code and the message are each
 * taken from the first source that applies, in the same order: first, the first entry of the
 * body's errors list when that list is non-empty; second, the Resource's own error code or message
 * when there is no body at all; third, the code or message of the body's nested Response. The
 * response code always comes from fallbackResource, never from response.
 */
package app.dallenor.mapping;

import app.dallenor.reschedule.DalleNorResponseState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DalleNorErrorMapper implements Function0 {
    public final Resource response;
    public final Resource fallbackResource;

    public DalleNorErrorMapper(Resource response, Resource fallbackResource) {
        this.response = response;
        this.fallbackResource = fallbackResource;
    }

    @Override
    public final Object invoke() {
        Resource source = response;
        DataStateHolder dataState = new DalleNorResponseState((DalleNorResponse) source.getData());
        dataState.setDataState(DataState.ERROR);
        DalleNorResponse data = (DalleNorResponse) source.getData();
        String message = "";
        Response holdResponse;
        List<Errors> errors;
        Object errorCode;
        // Example: a body whose errors list holds one entry with code "E12" yields errorCode
        // "E12". A null code becomes "" so the toString at the end cannot fail.
        if (data != null && (holdResponse = data.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                && !((Collection) errors).isEmpty()) {
            errorCode = ((DalleNorResponse) source.getData()).getResponse().getErrors().get(0).getCode();
            if (errorCode == null) {
                errorCode = "";
            }
        } else if (source.getData() == null) {
            errorCode = source.getErrorCode();
            if (errorCode == null) {
                errorCode = "";
            }
        } else {
            // If the body is present but has no errors, the nested Response's Integer code is
            // used, so 404 becomes "404" through toString below. A missing Response or a missing
            // code gives "".
            Response dataResponse = ((DalleNorResponse) source.getData()).getResponse();
            if (dataResponse != null) {
                errorCode = dataResponse.getCode();
                if (errorCode == null) {
                    errorCode = "";
                }
            } else {
                errorCode = "";
            }
        }
        // The message follows the same three-way order as the code. When the second or third
        // source gives null, message keeps its initial "".
        DalleNorResponse currentData = (DalleNorResponse) source.getData();
        if (currentData != null && (holdResponse = currentData.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                && !((Collection) errors).isEmpty()) {
            message = ((DalleNorResponse) source.getData()).getResponse().getErrors().get(0).getMessage();
        } else {
            String str;
            if (source.getData() == null) {
                str = source.getMessage();
                if (str != null) {
                    message = str;
                }
            } else {
                Response dataResponse = ((DalleNorResponse) source.getData()).getResponse();
                if (dataResponse != null) {
                    str = dataResponse.getMessage();
                    if (str != null) {
                        message = str;
                    }
                }
            }
        }
        return new Resource.Error<>(fallbackResource.getResponseCode(), dataState, message, errorCode.toString());
    }
}
