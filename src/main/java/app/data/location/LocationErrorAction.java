/*
 * Runs one of three deferred actions chosen by kind. Kind 0 publishes the data state of a
 * shared-session result into the view model's cookie flow, and kind 1 passes an enum value to a
 * one-argument callback. Every other kind turns a location-details response into a Resource.Error,
 * taking the message and code from the response's first error when there is one and from the
 * response itself otherwise. The owner and resource fields are untyped, so each branch casts them
 * to what it expects.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.garbetor.SharedSessionState;
import app.state3.ResourceData2;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;
import locationdetails.LocationDetailsState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationErrorAction implements Function0 {
    /**
     * 0 and 1 select the first two branches; any other value selects the error builder.
     */
    public final int kind;
    public final Object owner;
    public final Object resource;

    public LocationErrorAction(int kind, Object owner, Object resource) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object resourceValue = this.resource;
        Object ownerValue = this.owner;
        switch (this.kind) {
            case 0:
                // Here the field named resource holds the view model and owner holds the Resource,
                // the reverse of the field names.
                StartupAccountViewModel startupAccountViewModel = (StartupAccountViewModel) resourceValue;
                Resource sessionResult = (Resource) ownerValue;
                DataStateHolder baseState = new SharedSessionState(null);
                baseState.setDataState(((ResourceData2) sessionResult.getData()).getDataState());
                MutableState mutableState2 = startupAccountViewModel.getCookieFlow();
                StateHolder stateHolder = (StateHolder) startupAccountViewModel.getCookieFlow().getValue();
                // The cookie flow must already hold a value; checkNotNull throws
                // NullPointerException otherwise.
                Intrinsics.checkNotNull(stateHolder);
                mutableState2.setValue(new StateHolder(baseState));
                return Unit.INSTANCE;
            case 1:
                ((Function1) ownerValue).invoke((Enum) resourceValue);
                return Unit.INSTANCE;
            default:
                Resource detailsResource = (Resource) ownerValue;
                Resource codeResource = (Resource) resourceValue;
                DataStateHolder locationDetailsState = new LocationDetailsState((GetLocationDetailsResponse) detailsResource.getData());
                // The state is marked ERROR whatever the response contains, since this branch only
                // builds failures.
                locationDetailsState.setDataState(DataState.ERROR);
                GetLocationDetailsResponse getLocationDetailsResponse = (GetLocationDetailsResponse) detailsResource.getData();
                String responseMessage = null;
                Response response;
                List<Errors> errors;
                String code;
                // Prefer the first listed error's code; the second read repeats the same chain
                // already checked non-null.
                if (getLocationDetailsResponse != null && (response = getLocationDetailsResponse.getResponse()) != null
                        && (errors = response.getErrors()) != null && !errors.isEmpty()) {
                    code = ((GetLocationDetailsResponse) detailsResource.getData()).getResponse().getErrors().get(0).getCode();
                } else {
                    GetLocationDetailsResponse codeData = (GetLocationDetailsResponse) detailsResource.getData();
                    Response codeResponse;
                    Integer responseCode;
                    if (codeData != null && (codeResponse = codeData.getResponse()) != null) {
                        responseCode = codeResponse.getCode();
                    } else {
                        responseCode = null;
                    }
                    // String.valueOf turns a missing response or code into the text "null"; for
                    // example, a response with code 404 and an empty error list gives the code
                    // "404".
                    code = String.valueOf(responseCode);
                }
                GetLocationDetailsResponse messageData = (GetLocationDetailsResponse) detailsResource.getData();
                Response messageResponse;
                List<Errors> messageErrors;
                String message;
                if (messageData != null && (messageResponse = messageData.getResponse()) != null
                        && (messageErrors = messageResponse.getErrors()) != null && !messageErrors.isEmpty()) {
                    message = ((GetLocationDetailsResponse) detailsResource.getData()).getResponse().getErrors().get(0).getMessage();
                } else {
                    GetLocationDetailsResponse fallbackData = (GetLocationDetailsResponse) detailsResource.getData();
                    if (fallbackData != null) {
                        Response fallbackResponse = fallbackData.getResponse();
                        if (fallbackResponse != null) {
                            responseMessage = fallbackResponse.getMessage();
                        }
                    }
                    // The message uses the same fallback: absent data or an absent response
                    // message yields "null", not an empty string.
                    message = String.valueOf(responseMessage);
                }
                // The first argument is the response code of the Resource held in resource, while
                // the message and code come from the details payload.
                return new Resource.Error(codeResource.getResponseCode(), locationDetailsState, message, code);
        }
    }
}
