/*
 * Publishes a failed preset-list request. It logs the response data, builds a PresetListState from
 * the PresetListResponse's data state, and sets it, wrapped in a ResultState, into the view
 * model's _getNorneLin. Only the data state is carried over; no response object is attached to the
 * list state.
 */
package app.addressbook.viewmodel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Logger2;

import presetdata.PresetListResponse;

import presetstate.PresetListState;

import androidx.compose.runtime.MutableState;

import app.account.ResultState;

public final class NorneLinFailureAction implements Function0 {

    public final Resource resource;
    public final  EntryFieldViewModel viewModel;

    public NorneLinFailureAction(Resource resource,
                                      EntryFieldViewModel viewModel) {
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.resource;
        Logger2.debug("Package preset response Error : " + resource.getData());

        final DataStateHolder packageState = new PresetListState(0);
        packageState.applyDataState(((PresetListResponse) resource.getData()).getDataState());

        PresetListResponse data = (PresetListResponse) resource.getData();

        MutableState presetState = this.viewModel._getNorneLin;
        this.viewModel._getNorneLin.getValue();
        // Replaces the value observed through _getNorneLin, so any earlier value held there is no
        // longer current.
        presetState.setValue(new ResultState<>((PresetListState) packageState));

        return Unit.INSTANCE;
    }
}
