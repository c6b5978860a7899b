/*
 * Runs one of three zero-argument actions, picked by id, and reads its inputs from the untyped
 * fields first and second. Whoever creates the object must put in first and second the types that
 * the matching branch casts them to. Branch 0 runs the address form's zip-code keyboard action and
 * then clears focus. Branch 1 puts a pick-up location result into the view model's location state.
 * Any other id turns a save response into a success or error Resource, and only this branch
 * returns something other than Unit.
 */
package app.address;

import androidx.compose.ui.focus.FocusManager;

import app.accesspoint.PickUpUpsLocationState;
import app.accesspoint.StateHolder;
import app.address2.AddressState;
import app.core.SaveObbeDorResultState;
import app.pickup.PickUpLocationViewModel;
import app.pickup.data.PickupLocationData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.util.StringChecks;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardControl implements Function0 {
    /**
     * id picks the branch in invoke, and every value other than 0 and 1 goes to the save-response
     * branch.
     */
    public final int id;
    /**
     * first and second have different types per branch: AddressState and FocusManager for 0,
     * PickUpLocationViewModel and Resource for 1, and two Resources otherwise.
     */
    public final Object first;
    public final Object second;

    public CardControl(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                AddressState addressState = (AddressState) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                // The zip-code action runs before focus is dropped. Passing true to clearFocus
                // forces the clear even when the focused element would otherwise keep focus.
                addressState.onZipCodeImeActionClick.invoke();
                focusManager.clearFocus(true);
                return Unit.INSTANCE;
            case 1:
                PickUpLocationViewModel pickUpLocationViewModel = (PickUpLocationViewModel) this.first;
                Resource resource = (Resource) this.second;
                // A new state built with 0 gets its data state and message from the resource's
                // payload and its error code from the resource itself. The payload must be a
                // non-null PickupLocationData for the two reads to succeed.
                PickUpUpsLocationState pickUpUpsLocationState = new PickUpUpsLocationState(0);
                pickUpUpsLocationState.setDataState(((PickupLocationData) resource.getData()).getDataState());
                pickUpUpsLocationState.message = ((PickupLocationData) resource.getData()).getMessage();
                pickUpUpsLocationState.errorCode = resource.getErrorCode();
                // The value stored in locationsState comes from calling copy, with the new state,
                // on the holder currently held in filteredLocations. The location state therefore
                // follows the filtered holder, not the previous locationsState value.
                pickUpLocationViewModel.locationsState.setValue(((StateHolder) pickUpLocationViewModel.filteredLocations.getValue()).copy(pickUpUpsLocationState));
                return Unit.INSTANCE;
            default:
                Resource rendererResult = (Resource) this.first;
                Resource responseResult = (Resource) this.second;
                String errorCode = null;
                // rendererResult supplies the parsed save response, which is wrapped in the result
                // state. responseResult supplies only the response code for the returned Resource.
                DataStateHolder saveObbeDorResultState = new SaveObbeDorResultState((SaveObbeDorResponse) rendererResult.getData());
                SaveObbeDorResponse data = (SaveObbeDorResponse) rendererResult.getData();
                Response response = data != null ? data.getResponse() : null;
                List<Errors> errors = response != null ? response.getErrors() : null;
                // A null payload, a null response, a null error list or an empty error list all
                // lead to success.
                if (errors == null || errors.isEmpty()) {
                    saveObbeDorResultState.setDataState(DataState.SUCCESS);
                    return new Resource.Success(responseResult.getResponseCode(), saveObbeDorResultState, null);
                }
                saveObbeDorResultState.setDataState(DataState.ERROR);
                List<Errors> codeErrors;
                Errors firstCodeError;
                // At this point the error list has at least one entry, so get(0) is in range, but
                // that entry may itself be null.
                String code = (response == null || (codeErrors = response.getErrors()) == null || (firstCodeError = codeErrors.get(0)) == null) ? null : firstCodeError.getCode();
                // When the first error has a code, that code is used; when it has none, the
                // response-level code is reported instead.
                if (!StringChecks.isNullOrEmpty(code)) {
                    if (response != null) {
                        List<Errors> errors4 = response.getErrors();
                        Errors firstError = errors4 != null ? errors4.get(0) : null;
                        if (firstError != null) {
                            errorCode = firstError.getCode();
                        }
                    }
                } else {
                    errorCode = String.valueOf(response != null ? response.getCode() : null);
                }
                String errorMessage = null;
                List<Errors> messageErrors;
                Errors firstMessageError;
                String message = (response == null || (messageErrors = response.getErrors()) == null || (firstMessageError = messageErrors.get(0)) == null) ? null : firstMessageError.getMessage();
                // Same rule as the code: a present first-error message is passed on, a blank one
                // is replaced by the response-level message.
                if (!StringChecks.isNullOrEmpty(message)) {
                    if (response != null) {
                        List<Errors> errors7 = response.getErrors();
                        Errors firstError = errors7 != null ? errors7.get(0) : null;
                        if (firstError != null) {
                            errorMessage = firstError.getMessage();
                        }
                    }
                } else {
                    if (response != null) {
                        errorMessage = response.getMessage();
                    }
                    errorMessage = String.valueOf(errorMessage);
                }
                // Example: if the errors are [code "E12", message ""] and the response message is
                // "Failed", then errorCode is "E12" and errorMessage is "Failed". The Error
                // carries responseResult's code and the state marked ERROR.
                return new Resource.Error(responseResult.getResponseCode(), saveObbeDorResultState, errorMessage, errorCode);
        }
    }
}
