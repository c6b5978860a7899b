/*
 * Turns a loaded Resource into the service hours UI state of a StoreLocatorViewModel when invoked.
 * It copies the payload's message and data state, plus the resource's error code, into a new
 * SharedSessionState, wraps that in a StateHolder and publishes it as the new value.
 */
package app.melronix.viewmodel;

import app.garbetor.SharedSessionState;
import app.screen.compose.DataStateHolder;
import app.state3.ResourceData2;
import selrirel.async.StateHolder;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateLambda implements Function0 {

    public final Resource resource;
    public final StoreLocatorViewModel viewModel;

    public ResourceStateLambda(Resource resource, StoreLocatorViewModel viewModel) {
        this.viewModel = viewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataStateHolder sharedSessionState = new SharedSessionState(null);
        // The payload must be a ResourceData2, or this cast throws ClassCastException; a null
        // payload throws NullPointerException here.
        sharedSessionState.message = ((ResourceData2) this.resource.getData()).getMessage();
        sharedSessionState.setDataState(((ResourceData2) this.resource.getData()).getDataState());
        sharedSessionState.errorCode = this.resource.getErrorCode();
        StoreLocatorViewModel storeLocatorViewModel = this.viewModel;
        storeLocatorViewModel.getServiceHoursState().setValue(new StateHolder(sharedSessionState));
        return Unit.INSTANCE;
    }
}
