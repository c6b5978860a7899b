/*
 * Checks a DalleNor response body for reported errors and wraps it as either a Resource.Error or a
 * Resource.Success. In both cases the data is a DalleNorResponseState carrying the body, with its
 * state set to ERROR or SUCCESS to match. Only a non-empty errors list on the body's nested
 * Response counts as a failure; a null body or a missing Response counts as a success. Either way,
 * the response code comes from fallbackResource.
 */
package app.dallenor.mapping;

import app.dallenor.reschedule.DalleNorResponseState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.util.StringChecks;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DalleNorResultMapper implements Function0 {
    public final Resource response;
    public final Resource fallbackResource;

    public DalleNorResultMapper(Resource response, Resource fallbackResource) {
        this.response = response;
        this.fallbackResource = fallbackResource;
    }

    @Override
    public final Object invoke() {
        Resource source = response;
        DataStateHolder dataState = new DalleNorResponseState((DalleNorResponse) source.getData());
        DalleNorResponse data = (DalleNorResponse) source.getData();
        Response holdResponse;
        List<Errors> errors;
        // errors stays null unless both the body and its Response exist, so the emptiness check
        // below never dereferences null.
        if (data != null && (holdResponse = data.getResponse()) != null) {
            errors = holdResponse.getErrors();
        } else {
            errors = null;
        }
        // A null body, a null Response, a null list and an empty list all fall through to the
        // success path below.
        if (errors != null && !((Collection) errors).isEmpty()) {
            dataState.setDataState(DataState.ERROR);
            Errors firstError;
            String firstCode;
            if (data != null && (holdResponse = data.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                    && (firstError = errors.get(0)) != null) {
                firstCode = firstError.getCode();
            } else {
                firstCode = null;
            }
            String errorCode;
            // The first error's code is used only when StringChecks.hasText accepts it. Otherwise
            // the Response's Integer code goes through String.valueOf, so a missing code becomes
            // the text "null". Example: a first-error code of "" with a Response code of 409 gives
            // errorCode "409".
            if (StringChecks.hasText(firstCode)) {
                if (data != null && (holdResponse = data.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                        && (firstError = errors.get(0)) != null) {
                    errorCode = firstError.getCode();
                } else {
                    errorCode = null;
                }
            } else {
                Integer code;
                if (data != null && (holdResponse = data.getResponse()) != null) {
                    code = holdResponse.getCode();
                } else {
                    code = null;
                }
                errorCode = String.valueOf(code);
            }
            String firstMessage;
            if (data != null && (holdResponse = data.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                    && (firstError = errors.get(0)) != null) {
                firstMessage = firstError.getMessage();
            } else {
                firstMessage = null;
            }
            String errorMessage = null;
            // The message follows the same rule. It is the first error's message if hasText
            // accepts it, or else the Response message passed through String.valueOf, which turns
            // an absent message into "null".
            if (StringChecks.hasText(firstMessage)) {
                if (data != null && (holdResponse = data.getResponse()) != null && (errors = holdResponse.getErrors()) != null
                        && (firstError = errors.get(0)) != null) {
                    errorMessage = firstError.getMessage();
                }
            } else {
                if (data != null && (holdResponse = data.getResponse()) != null) {
                    errorMessage = holdResponse.getMessage();
                }
                errorMessage = String.valueOf(errorMessage);
            }
            return new Resource.Error<>(fallbackResource.getResponseCode(), dataState, errorMessage, errorCode);
        }
        dataState.setDataState(DataState.SUCCESS);
        // The success result passes null as its message argument.
        return new Resource.Success<>(fallbackResource.getResponseCode(), dataState, null);
    }
}
