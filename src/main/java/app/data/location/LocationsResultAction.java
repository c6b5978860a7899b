/*
 * Runs one of two deferred actions chosen by kind, which each constructor fixes. Kind 0 publishes
 * a shared-session result into the view model's cookie flow as a SharedSessionState built from the
 * result's session response. Kind 1 turns a locations-list response into Resource.Error when it
 * lists errors and Resource.Success otherwise, wrapping the payload in LocationsState either way.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.garbetor.SharedSessionState;
import app.state3.ResourceData2;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;
import locationdetails.LocationsState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.ship.model.SharedSessionResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsResultAction implements Function0 {
    /**
     * 0 comes from the view-model constructor and 1 from the two-Resource constructor; any nonzero
     * value takes the conversion branch.
     */
    public final int kind;
    public final Object owner;
    public final Resource resource;

    public LocationsResultAction(StartupAccountViewModel startupAccountViewModel, Resource resource) {
        // Kind 0 pairs the view model with its session result.
        this.kind = 0;
        this.owner = startupAccountViewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StartupAccountViewModel startupAccountViewModel = (StartupAccountViewModel) this.owner;
                Resource sessionResult = this.resource;
                // This response is carried into the new state along with the data state.
                SharedSessionResponse sharedSessionResponse = ((ResourceData2) sessionResult.getData()).getSharedSession();
                DataStateHolder baseState = new SharedSessionState(sharedSessionResponse);
                baseState.setDataState(((ResourceData2) sessionResult.getData()).getDataState());
                MutableState mutableState2 = startupAccountViewModel.getCookieFlow();
                StateHolder stateHolder = (StateHolder) startupAccountViewModel.getCookieFlow().getValue();
                // The cookie flow must already hold a value, or checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(stateHolder);
                mutableState2.setValue(new StateHolder(baseState));
                return Unit.INSTANCE;
            default:
                Resource codeResource = (Resource) this.owner;
                Resource locationsResource = this.resource;
                DataStateHolder locationsState = new LocationsState((GetLocationsResponse) locationsResource.getData());
                GetLocationsResponse getLocationsResponse = (GetLocationsResponse) locationsResource.getData();
                // A null payload or response falls through to success.
                Response response = getLocationsResponse != null ? getLocationsResponse.getResponse() : null;
                if (response != null) {
                    List<Errors> errors = response.getErrors();
                    // An empty error list also counts as success; with errors, only the first
                    // one's message and code are reported, so for example a list of three reports
                    // its first.
                    if (errors != null && !errors.isEmpty()) {
                        locationsState.setDataState(DataState.ERROR);
                        return new Resource.Error(codeResource.getResponseCode(), locationsState,
                                response.getErrors().get(0).getMessage(),
                                response.getErrors().get(0).getCode());
                    }
                }
                locationsState.setDataState(DataState.SUCCESS);
                // Success has no message; the response code is taken from the Resource in owner.
                return new Resource.Success(codeResource.getResponseCode(), locationsState, null);
        }
    }

    /**
     * Sets kind 1; the first argument is the locations response and the second provides the
     * response code.
     */
    public LocationsResultAction(Resource resource, Resource owner) {
        this.kind = 1;
        this.resource = resource;
        this.owner = owner;
    }
}
