/*
 * Function0 that runs against a view model and a resource, branching on kind. 0 copies a
 * ShipmentRatingState's data state into a ShipOptionsViewModel's status. Any other kind builds a
 * DataStateHolder from a ResourceData2 and the resource's error code, wraps it in a ResultState
 * and posts it to a HomeViewModel's shared session state.
 */
package app.brilevik;

import androidx.lifecycle.ViewModel;

import app.screen.compose.DataStateHolder;
import app.state3.ResourceData2;
import app.account3.HomeViewModel;
import app.payment.rating.ShipmentRatingState;
import app.account.ResultState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnRatesSuccessAction implements Function0 {
    public final /* synthetic */ int kind;
    public final ViewModel owner;
    public final Resource resource;

    public /* synthetic */ OnRatesSuccessAction(ViewModel owner, Resource resource, int n) {
        this.kind = n;
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        // Case 0 returns early; the empty default branch falls out of the switch into the home
        // view model path below.
        switch (this.kind) {
            case 0: {
                ShipOptionsViewModel viewModel = (ShipOptionsViewModel)this.owner;
                viewModel.status.setValue(((ShipmentRatingState)this.resource.getData()).getDataState());
                return Unit.INSTANCE;
            }
            default:
        }
        HomeViewModel homeViewModel = (HomeViewModel)this.owner;
        // The holder starts from null and then takes the message, the data state and the error
        // code from the resource.
        DataStateHolder status = new DataStateHolder(null);
        Resource resource = this.resource;
        status.message = ((ResourceData2)resource.getData()).getMessage();
        status.setDataState(((ResourceData2)resource.getData()).getDataState());
        status.errorCode = resource.getErrorCode();
        homeViewModel.sharedSessionState.setValue(new ResultState<>(status));
        return Unit.INSTANCE;
    }
}
