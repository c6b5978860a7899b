/*
 * Runs one of four deferred actions chosen by kind. These are publishing a startup result into the
 * view model's session flow, resetting the package value on the additional-options screen,
 * converting a location-details response into Resource.Success or Resource.Error, and starting
 * password-toggle tracking while flipping password visibility on the login view model. The
 * two-argument constructor fixes kind at 2 for the response conversion; the other constructor lets
 * the caller choose.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import app.garbetor.StartupState;
import app.state3.ImsCookieData;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.login.ui3.PasswordToggleTracker;
import app.screen.compose.DataState;
import app.userlogin.flow.LoginViewModel;
import locationdetails.LocationDetailsState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationResultAction implements Function0 {
    /**
     * 0 to 2 select the first three branches; any larger or negative value falls to the password
     * toggle branch.
     */
    public final int kind;
    public final Object owner;
    public final Object resource;

    public LocationResultAction(int kind, Object owner, Object resource) {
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
                StartupAccountViewModel startupAccountViewModel = (StartupAccountViewModel) ownerValue;
                // Here owner is the view model and resource the startup result.
                Resource startupResult = (Resource) resourceValue;
                DataStateHolder baseState = new StartupState(null);
                // Unlike the plain data-state update, this also copies the message and error code
                // from the ImsCookieData.
                baseState.message = ((ImsCookieData) startupResult.getData()).getMessage();
                baseState.setDataState(((ImsCookieData) startupResult.getData()).getDataState());
                baseState.errorCode = ((ImsCookieData) startupResult.getData()).getErrorCode();
                MutableState mutableState2 = startupAccountViewModel.getSessionFlow();
                StateHolder stateHolder = (StateHolder) startupAccountViewModel.getSessionFlow().getValue();
                // Requires an existing session value, or checkNotNull throws NullPointerException.
                Intrinsics.checkNotNull(stateHolder);
                mutableState2.setValue(new StateHolder(baseState));
                return Unit.INSTANCE;
            case 1:
                AdditionalOptionsUserState additionalOptionsUserState = (AdditionalOptionsUserState) ownerValue;
                AdditionalOptionsUserEvent additionalOptionsUserEvent = (AdditionalOptionsUserEvent) resourceValue;
                // The total package value is cleared first and then read back for
                // updatePackageProtection, which receives false with that value. Afterwards the
                // event's own total-value updater is given the empty string too.
                additionalOptionsUserState.getTotalPackageValue().setValue("");
                additionalOptionsUserEvent.getUpdatePackageProtection().invoke(Boolean.FALSE, additionalOptionsUserState.getTotalPackageValue().getValue());
                additionalOptionsUserEvent.getUpdateTotalPackageValue().invoke("");
                return Unit.INSTANCE;
            case 2:
                Resource detailsResource = (Resource) resourceValue;
                Resource codeResource = (Resource) ownerValue;
                DataStateHolder locationDetailsState = new LocationDetailsState((GetLocationDetailsResponse) detailsResource.getData());
                GetLocationDetailsResponse getLocationDetailsResponse = (GetLocationDetailsResponse) detailsResource.getData();
                // A null payload or missing response skips straight to success.
                Response response = getLocationDetailsResponse != null ? getLocationDetailsResponse.getResponse() : null;
                if (response != null) {
                    List<Errors> errors = response.getErrors();
                    // Only a non-empty error list makes the result an error, using the first
                    // error's message and code; for example, with two errors only the first is
                    // reported.
                    if (errors != null && !errors.isEmpty()) {
                        locationDetailsState.setDataState(DataState.ERROR);
                        return new Resource.Error(codeResource.getResponseCode(), locationDetailsState,
                                response.getErrors().get(0).getMessage(),
                                response.getErrors().get(0).getCode());
                    }
                }
                locationDetailsState.setDataState(DataState.SUCCESS);
                // Success carries no message; the response code comes from the Resource held in
                // owner.
                return new Resource.Success(codeResource.getResponseCode(), locationDetailsState, null);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) ownerValue;
                LoginViewModel loginViewModel = (LoginViewModel) resourceValue;
                // The tracker is launched on the captured scope first, and visibility is toggled
                // in the same call right after.
                CoroutineLauncher.launch(coroutineScope, null, null,
                        (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new PasswordToggleTracker(loginViewModel).invoke(continuation), 3);
                loginViewModel.togglePasswordVisibility();
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 2; the first argument is the details response and the second supplies the
     * response code.
     */
    public LocationResultAction(Resource resource, Resource owner) {
        this.kind = 2;
        this.resource = resource;
        this.owner = owner;
    }
}
