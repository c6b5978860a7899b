/*
 * Publishes a delete-preset error to the view model. It logs the response data, error code and
 * message, then copies the response's data state into a new PresetUpdateState and stores the
 * response itself on that state. Finally it sets a ResultState wrapping the state into
 * _deleteNorneLinState. The resource's data must be a PresetUpdateResponse; a null payload fails
 * with a NullPointerException at getDataState before any state is set.
 */
package app.addressbook.viewmodel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Logger2;

import presetdata.PresetUpdateResponse;

import presetstate.PresetUpdateState;

import androidx.compose.runtime.MutableState;

import app.account.ResultState;

public final class DeletePresetErrorAction implements Function0 {

    public final  Resource resource;
    public final  EntryFieldViewModel viewModel;

    public DeletePresetErrorAction(Resource resource,
                                   EntryFieldViewModel viewModel) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.resource;
        Logger2.debug(
                (("Delete preset response Error : "
                        + resource.getData()) + " " + resource.getErrorCode()) + " "
                        + resource.getMessage());

        final DataStateHolder packageState = new PresetUpdateState(0);
        packageState.applyDataState(((PresetUpdateResponse) resource.getData()).getDataState());

        ((PresetUpdateState) packageState).response = (PresetUpdateResponse) resource.getData();

        MutableState presetState = this.viewModel._deleteNorneLinState;
        this.viewModel._deleteNorneLinState.getValue();
        // Setting a new ResultState, rather than changing the old one, replaces the value observed
        // through this MutableState.
        presetState.setValue(new ResultState<>((PresetUpdateState) packageState));
        return Unit.INSTANCE;
    }
}
