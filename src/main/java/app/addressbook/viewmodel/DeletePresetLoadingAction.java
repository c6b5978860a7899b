/*
 * Publishes the loading phase of a delete-preset request. It logs the response data, builds a
 * PresetUpdateState from the response's data state, and sets it, wrapped in a ResultState, into
 * the view model's _deleteNorneLinState. Unlike the error and success actions, it does not store
 * the response object on the state, so only the data state reaches observers.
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

public final class DeletePresetLoadingAction implements Function0 {

    public final Resource resource;
    public final EntryFieldViewModel viewModel;

    public DeletePresetLoadingAction(Resource resource,
                                     EntryFieldViewModel viewModel) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.resource;
        Logger2.debug("Delete preset response Loading : " + resource.getData());

        final DataStateHolder packageState = new PresetUpdateState(0);
        // Throws a ClassCastException if the payload is not a PresetUpdateResponse, leaving
        // _deleteNorneLinState unchanged.
        packageState.applyDataState(((PresetUpdateResponse) resource.getData()).getDataState());

        MutableState presetState = this.viewModel._deleteNorneLinState;
        this.viewModel._deleteNorneLinState.getValue();
        presetState.setValue(new ResultState<>((PresetUpdateState) packageState));
        return Unit.INSTANCE;
    }
}
