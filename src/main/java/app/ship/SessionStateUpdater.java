/*
 * Acts as a callback that turns a loaded startup resource into a new error state on the view
 * model. It wraps the resource's data state in a fresh SharedSessionHolder. It then stores a
 * ResultState around that holder in startupErrorMutableState.
 */
package app.ship;

import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.util.Resource;

import app.state3.ResourceData2;

import ims.SharedSessionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.account.ResultState;

public final class SessionStateUpdater implements Function0 {
    public final Resource resource;
    public final StartupViewModel viewModel;

    public SessionStateUpdater(Resource resource, StartupViewModel startupViewModel) {
        this.resource = resource;
        this.viewModel = startupViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        publishDataState();
        return Unit.INSTANCE;
    }

    public final void publishDataState() {
        DataStateHolder sharedSessionHolder = new SharedSessionHolder(null);
        // The resource data must be a ResourceData2: null data throws NullPointerException and any
        // other type throws ClassCastException.
        sharedSessionHolder.setDataState(((ResourceData2) this.resource.getData()).getDataState());
        StartupViewModel viewModel = this.viewModel;
        MutableState errorState = viewModel.startupErrorMutableState;
        // Reads the current state before it is replaced.
        viewModel.startupErrorState.getValue();
        errorState.setValue(new ResultState<>(sharedSessionHolder));
    }
}
