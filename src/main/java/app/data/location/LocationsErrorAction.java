/*
 * Runs one of three deferred actions chosen by kind. Kind 0 publishes a shared-session result's
 * message, data state and error code into the view model's cookie flow, and kind 1 hands the
 * selected UploadOption's type to a one-argument callback. Every other kind builds a
 * Resource.Error from a locations-list response, preferring the first listed error's code and
 * message and falling back to the response's own code and message. The two-argument constructor
 * fixes kind at 2 for that error path.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.garbetor.SharedSessionState;
import app.state3.ResourceData2;
import app.ui.UploadOption;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;
import locationdetails.LocationsState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsErrorAction implements Function0 {
    /**
     * 0 and 1 select the first two branches; every other value builds the error.
     */
    public final int kind;
    public final Object owner;
    public final Object resource;

    public LocationsErrorAction(int kind, Object owner, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    /**
     * The first argument is the locations response and the second supplies the response code for
     * the error.
     */
    public LocationsErrorAction(Resource resource, Resource owner) {
        this.kind = 2;
        this.resource = resource;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // In this class owner holds the view model and resource holds the result, unlike
                // kind 0 of LocationErrorAction.
                StartupAccountViewModel startupAccountViewModel = (StartupAccountViewModel) this.owner;
                Resource sessionResult = (Resource) this.resource;
                DataStateHolder baseState = new SharedSessionState(null);
                baseState.message = ((ResourceData2) sessionResult.getData()).getMessage();
                baseState.setDataState(((ResourceData2) sessionResult.getData()).getDataState());
                // The error code is read from the Resource itself, while the message and data
                // state come from its ResourceData2 payload.
                baseState.errorCode = sessionResult.getErrorCode();
                MutableState mutableState2 = startupAccountViewModel.getCookieFlow();
                StateHolder stateHolder = (StateHolder) startupAccountViewModel.getCookieFlow().getValue();
                // Requires an existing cookie state; a null value throws NullPointerException.
                Intrinsics.checkNotNull(stateHolder);
                mutableState2.setValue(new StateHolder(baseState));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.owner).invoke(((UploadOption) this.resource).getType());
                return Unit.INSTANCE;
            default:
                Resource locationsResource = (Resource) this.resource;
                Resource codeResource = (Resource) this.owner;
                DataStateHolder locationsState = new LocationsState((GetLocationsResponse) locationsResource.getData());
                // Always ERROR, since this branch only produces failures.
                locationsState.setDataState(DataState.ERROR);
                GetLocationsResponse getLocationsResponse = (GetLocationsResponse) locationsResource.getData();
                String responseMessage = null;
                Response response;
                List<Errors> errors;
                String code;
                // Both null checks and a non-empty list are needed before element 0 is read; an
                // empty list would otherwise throw IndexOutOfBoundsException.
                if (getLocationsResponse != null && (response = getLocationsResponse.getResponse()) != null
                        && (errors = response.getErrors()) != null && !errors.isEmpty()) {
                    code = ((GetLocationsResponse) locationsResource.getData()).getResponse().getErrors().get(0).getCode();
                } else {
                    GetLocationsResponse codeData = (GetLocationsResponse) locationsResource.getData();
                    Response codeResponse;
                    Integer responseCode;
                    if (codeData != null && (codeResponse = codeData.getResponse()) != null) {
                        responseCode = codeResponse.getCode();
                    } else {
                        responseCode = null;
                    }
                    // With no response the code becomes the text "null"; a response with code 503
                    // and no errors gives "503".
                    code = String.valueOf(responseCode);
                }
                GetLocationsResponse messageData = (GetLocationsResponse) locationsResource.getData();
                Response messageResponse;
                List<Errors> messageErrors;
                String message;
                if (messageData != null && (messageResponse = messageData.getResponse()) != null
                        && (messageErrors = messageResponse.getErrors()) != null && !messageErrors.isEmpty()) {
                    message = ((GetLocationsResponse) locationsResource.getData()).getResponse().getErrors().get(0).getMessage();
                } else {
                    GetLocationsResponse fallbackData = (GetLocationsResponse) locationsResource.getData();
                    if (fallbackData != null) {
                        Response fallbackResponse = fallbackData.getResponse();
                        if (fallbackResponse != null) {
                            responseMessage = fallbackResponse.getMessage();
                        }
                    }
                    // Likewise, a missing response or message becomes "null" rather than an empty
                    // string.
                    message = String.valueOf(responseMessage);
                }
                // The response code comes from the Resource in owner, and the payload fields from
                // the one in resource.
                return new Resource.Error(codeResource.getResponseCode(), locationsState, message, code);
        }
    }
}
