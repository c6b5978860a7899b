/*
 * Turns a data Resource and a status Resource into a Success or Error Resource when invoked,
 * depending on whether the save response lists any errors. The payload is wrapped in a
 * SaveObbeDorSuccessState, which is marked ERROR or SUCCESS before it goes into the result. The
 * response code always comes from the status Resource. On error, the code and the message are each
 * taken from the first listed error when that value is present, and otherwise from the response's
 * own code and message.
 */
package ups.dallenor;

import app.core.SaveObbeDorSuccessState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.util.StringChecks;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ObbeDorResult implements Function0
{
    public final Resource dataResource;
    public final Resource statusResource;
    
    public ObbeDorResult(final Resource dataResource, final Resource statusResource) {
        this.dataResource = dataResource;
        this.statusResource = statusResource;
    }
    
    @Override
    public final Object invoke() {
        final Resource statusResource = this.statusResource;
        // The holder is built before the error check, so both outcomes return a holder made from
        // the same payload.
        final DataStateHolder saveObbeDorSuccessState = new SaveObbeDorSuccessState((SaveObbeDorResponse)this.dataResource.getData());
        final SaveObbeDorResponse saveObbeDorResponse = (SaveObbeDorResponse)this.dataResource.getData();
        Response response;
        if (saveObbeDorResponse != null) {
            response = saveObbeDorResponse.getResponse();
        }
        else {
            response = null;
        }
        List<Errors> errors;
        if (response != null) {
            errors = response.getErrors();
        }
        else {
            errors = null;
        }
        // A null payload, a null response, a null error list and an empty list all lead to
        // success.
        if (errors != null && !errors.isEmpty()) {
            saveObbeDorSuccessState.setDataState(DataState.ERROR);
            List<Errors> errorList;
            Errors firstError;
            String code;
            // A null error list or a null first entry gives a null code at this step.
            if (response != null && (errorList = response.getErrors()) != null && (firstError = errorList.get(0)) != null) {
                code = firstError.getCode();
            }
            else {
                code = null;
            }
            // When the first error's code is present, it is read again from that same entry and
            // kept. Otherwise the response-level code is used, turned into text.
            if (!StringChecks.isNullOrEmpty(code)) {
                String code2;
                if (response != null) {
                    final List<Errors> errors2 = response.getErrors();
                    if (errors2 != null) {
                        final Errors error2 = errors2.get(0);
                        if (error2 != null) {
                            code2 = error2.getCode();
                        }
                        else {
                            code2 = null;
                        }
                    }
                    else {
                        code2 = null;
                    }
                }
                else {
                    code2 = null;
                }
                code = code2;
            }
            else {
                // A missing response code leaves the code null.
                code = response != null && response.getCode() != null ? String.valueOf(response.getCode()) : null;
            }
            // By this rule, a first error with a null code and a response-level code of 500 ends
            // with the code "500", while a first error code of "E1" ends with "E1".
            String message;
            if (response != null && (errorList = response.getErrors()) != null && (firstError = errorList.get(0)) != null) {
                message = firstError.getMessage();
            }
            else {
                message = null;
            }
            // The message follows the same rule: a present message is kept, otherwise the
            // response-level message is used, turned into text.
            if (!StringChecks.isNullOrEmpty(message)) {
                // message2 starts as null, so it stays null when any link in the chain is missing.
                String message2 = null;
                if (response != null) {
                    final List<Errors> errors3 = response.getErrors();
                    if (errors3 != null) {
                        final Errors error3 = errors3.get(0);
                        if (error3 != null) {
                            message2 = error3.getMessage();
                        }
                    }
                }
                message = message2;
            }
            else {
                message = response != null && response.getMessage() != null ? String.valueOf(response.getMessage()) : null;
            }
            // The Error result takes, in this order, the status Resource's response code, the
            // marked holder, and the message and code chosen above.
            return new Resource.Error(statusResource.getResponseCode(), saveObbeDorSuccessState, message, code);
        }
        // Success passes null as its third argument, where Error passes the message.
        saveObbeDorSuccessState.setDataState(DataState.SUCCESS);
        return new Resource.Success(statusResource.getResponseCode(), saveObbeDorSuccessState, null);
    }
}
