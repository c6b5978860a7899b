/*
 * Acts as a callback that publishes a loaded shared session resource as a new startup error state.
 * It copies the ResourceData2's data state into a fresh SharedSessionHolder. It then stores a
 * ResultState wrapping that holder in startupErrorMutableState, replacing the earlier value.
 */
package app.ship;

import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.ship.model.SharedSessionResponse;
import com.galberio.mobile.android.util.Resource;

import app.state3.ResourceData2;

import ims.SharedSessionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.account.ResultState;

public final class SharedSessionUpdater implements Function0 {
    public final StartupViewModel viewModel;
    public final Resource resource;

    public SharedSessionUpdater(Resource resource, StartupViewModel startupViewModel) {
        this.viewModel = startupViewModel;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        publishSessionState();
        return Unit.INSTANCE;
    }

    public final void publishSessionState() {
        DataStateHolder sharedSessionHolder = new SharedSessionHolder(null);
        Resource resource = this.resource;
        SharedSessionResponse sharedSessionResponse = ((ResourceData2) resource.getData()).getSharedSession();
        // getData is called again here, and the cast again needs ResourceData2 data: null data
        // throws NullPointerException and any other type throws ClassCastException.
        sharedSessionHolder.setDataState(((ResourceData2) resource.getData()).getDataState());
        StartupViewModel viewModel = this.viewModel;
        MutableState errorState = viewModel.startupErrorMutableState;
        // Reads the current state before it is replaced.
        viewModel.startupErrorState.getValue();
        errorState.setValue(new ResultState<>(sharedSessionHolder));
    }
}
