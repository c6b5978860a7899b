/*
 * Publishes session-agent data to a ShipPackageViewModel. A SessionAgentHolder built with null
 * receives the data state of the ResourceData2 payload and is set, wrapped in an ImsApiState, into
 * sessionAgentState. The constructor takes the view model first and the resource second, the
 * reverse of the field order.
 */
package app.addressbook.viewmodel;

import app.state3.ResourceData2;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import ims.ImsApiState;
import session.SessionAgentHolder;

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
        // The resource data is the shared session data that SharedSessionEmitter collects.
        sessionAgentHolder.applyDataState(((ResourceData2) resource.getData()).getDataState());
        MutableState agentState = this.viewModel.sessionAgentState;
        this.viewModel.sessionAgentStateAlias.getValue();
        // A null or non-ResourceData2 payload throws before reaching this set, so
        // sessionAgentState keeps its earlier value in that case.
        agentState.setValue(new ImsApiState<>(sessionAgentHolder));
        return Unit.INSTANCE;
    }
}
