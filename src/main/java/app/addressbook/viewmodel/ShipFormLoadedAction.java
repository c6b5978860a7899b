package app.addressbook.viewmodel;

import agentdata.SessionAgentResponse;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import ims.ImsApiState;
import session.SessionAgentHolder;

/**
 * Publishes the session agent data state to the view model, wrapped in ImsApiState.
 */
public final class ShipFormLoadedAction implements Function0 {

    public final Resource resource;
    public final ShipPackageViewModel viewModel;

    public ShipFormLoadedAction(ShipPackageViewModel viewModel, Resource resource) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SessionAgentHolder sessionAgentHolder = new SessionAgentHolder(null);
        // This requires the resource data to be a SessionAgentResponse.
        sessionAgentHolder.applyDataState(((SessionAgentResponse) resource.getData()).getDataState());
        MutableState agentState = this.viewModel.sessionAgentState;
        // The alias is read before the state is written, and the result is not used.
        this.viewModel.sessionAgentStateAlias.getValue();
        agentState.setValue(new ImsApiState<>(sessionAgentHolder));
        return Unit.INSTANCE;
    }
}
