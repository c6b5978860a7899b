/*
 * Publishes a successful preset delete and then asks for the list again. It logs the data and
 * builds a PresetUpdateState carrying both the response's data state and the response itself. It
 * sets that state into _deleteNorneLinState wrapped in a ResultState, and only then calls
 * getNorneLin on the view model.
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

public final class DeletePresetSuccessAction implements Function0 {

    public final Resource resource;
    public final EntryFieldViewModel viewModel;

    public DeletePresetSuccessAction(Resource resource,
                                     EntryFieldViewModel viewModel) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.resource;
        Logger2.debug("Delete preset response Success : " + resource.getData());

        final DataStateHolder packageState = new PresetUpdateState(0);
        packageState.applyDataState(((PresetUpdateResponse) resource.getData()).getDataState());

        ((PresetUpdateState) packageState).response = (PresetUpdateResponse) resource.getData();

        MutableState presetState = this.viewModel._deleteNorneLinState;
        this.viewModel._deleteNorneLinState.getValue();
        presetState.setValue(new ResultState<>((PresetUpdateState) packageState));
        // Runs after the delete result is set, so observers of _deleteNorneLinState see the
        // success before whatever getNorneLin starts.
        this.viewModel.getNorneLin();
        return Unit.INSTANCE;
    }
}
