/*
 * The data state goes into a new VoidShipmentState, which is wrapped in a ResultState and set
 * through the view model's getTrackingEventsStateCopy accessor. Every other field of the state
 * keeps its constructor default.
 */
package app.account3;

import app.screen.compose.DataStateHolder;

import app.labelpage.VoidShipmentState;

import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import app.account.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Publishes only the data state of a cancel-shipment resource to trackingEventsStateCopy.
 */
public final class CancelShipmentStateAction implements Function0 {
    public final Resource<CancelShipmentResponseData> $resource;
    public final HomeViewModel this$0;

    public CancelShipmentStateAction(final Resource<CancelShipmentResponseData> $resource, final HomeViewModel this$0) {
        this.$resource = $resource;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        final DataStateHolder voidShipmentState = new VoidShipmentState();
        // The resource must hold data. A null value makes getDataState throw NullPointerException,
        // and then nothing is published.
        voidShipmentState.setDataState(((CancelShipmentResponseData) this.$resource.getData()).getDataState());
        final HomeViewModel viewModel = this.this$0;
        viewModel.getTrackingEventsStateCopy().setValue(new ResultState<>(voidShipmentState));
        return Unit.INSTANCE;
    }
}
