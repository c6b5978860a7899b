/*
 * Copies the data state carried by a resource into a fresh holder and publishes it as the view
 * model's resource state, packaged as a no-argument callback.
 */
package app.account.flows;

import app.account.ResultState;
import app.screen.compose.DataStateHolder;
import androidx.compose.runtime.MutableState;
import app.state3.ResourceData2;
import ims.SharedSessionHolder;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceUpdateAction implements Function0 {

    public final Resource resource;

    public final LorleLioViewModel viewModel;

    public ResourceUpdateAction(Resource resource, LorleLioViewModel lorleLioViewModel) {
        this.resource = resource;
        this.viewModel = lorleLioViewModel;
    }

    @Override
    public final Object invoke() {
        DataStateHolder state = new SharedSessionHolder(null);
        // The resource's data must be a ResourceData2, or the cast throws ClassCastException
        // before any state changes; only the data state is copied, not a message or an error code.
        state.setDataState(((ResourceData2) this.resource.getData()).getDataState());
        MutableState mutableState2 = this.viewModel.getResourceState();
        ((ResultState) this.viewModel.getResourceState().getValue()).getClass();
        mutableState2.setValue(new ResultState<>(state));
        return Unit.INSTANCE;
    }
}
