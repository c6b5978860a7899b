/*
 * Runs one of two view-model updates when invoked. With kind 0 it builds an event from the route
 * name and the current user name, then submits it through the PelleNorViewModel. With any other
 * kind it copies message, data state and error code from a Resource into a new session holder. It
 * then stores that holder, wrapped in an ImsApiState, in the ShipPackageViewModel session agent
 * state. Each call returns Unit.
 */
package app.navigation.screens;

import androidx.lifecycle.ViewModel;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.pellenor.PelleNorViewModel;
import brirolia.BriroLiaEvent;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.util.Resource;
import androidx.compose.runtime.MutableState;
import app.state3.ResourceData2;
import ims.ImsApiState;
import ims.SharedSessionHolder;
import app.screen.compose.DataStateHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action whose meaning depends on kind. When kind is 0, routeName must be a String
 * and viewModel a PelleNorViewModel. Any other kind needs a ShipPackageViewModel and a
 * Resource.
 */
public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final ViewModel viewModel;
    /**
     * Holds a String for kind 0 and a Resource for any other kind; the wrong type throws
     * ClassCastException on invoke.
     */
    public final Object routeName;

    public StateUpdateAction(ViewModel viewModel, Object routeName, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.routeName = routeName;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    PelleNorViewModel viewModel = (PelleNorViewModel) this.viewModel;
                    BriroLiaEvent event;
                    // Only the exact route ADDRESS_SCREEN yields a ShowLogOutAlertEvent, and any
                    // other route yields a SendBriroLiaEvent. A null routeName throws
                    // NullPointerException at equals. Both events carry the current value of the
                    // user name field.
                    if (((String) this.routeName).equals("ADDRESS_SCREEN")) {
                        event = new BriroLiaEvent.ShowLogOutAlertEvent(((InputWrapper) viewModel.userNameField.getValue()).value);
                    } else {
                        event = new BriroLiaEvent.SendBriroLiaEvent(((InputWrapper) viewModel.userNameField.getValue()).value);
                    }
                    // Throws NullPointerException for a null view model before anything is
                    // submitted.
                    viewModel.getClass();
                    // Both branches call validateAndSubmit with the userId of the event and the
                    // event itself, so the two cases differ only in the event type passed on.
                    if (event instanceof BriroLiaEvent.SendBriroLiaEvent) {
                        viewModel.validateAndSubmit(((BriroLiaEvent.SendBriroLiaEvent) event).userId, event);
                    } else {
                        if (!(event instanceof BriroLiaEvent.ShowLogOutAlertEvent)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        viewModel.validateAndSubmit(((BriroLiaEvent.ShowLogOutAlertEvent) event).userId, event);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShipPackageViewModel viewModel = (ShipPackageViewModel) this.viewModel;
                    Resource resource = (Resource) this.routeName;
                    // A new holder is built on each invoke. The message and data state come from
                    // the data of the Resource, which must be a ResourceData2, and the error code
                    // comes from the Resource itself.
                    DataStateHolder state = new SharedSessionHolder(null);
                    state.message = ((ResourceData2) resource.getData()).getMessage();
                    state.setDataState(((ResourceData2) resource.getData()).getDataState());
                    state.errorCode = resource.getErrorCode();
                    // First the current value of the alias state is read and checked for null.
                    // Then the session agent state is replaced by a new ImsApiState that wraps the
                    // holder.
                    MutableState sessionAgentState = viewModel.sessionAgentState;
                    ((ImsApiState) viewModel.sessionAgentStateAlias.getValue()).getClass();
                    sessionAgentState.setValue(new ImsApiState<>(state));
                    return Unit.INSTANCE;
                }
        }
    }
}
