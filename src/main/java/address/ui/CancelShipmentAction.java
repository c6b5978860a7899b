/*
 * Callback that cancels a shipment from the label-created page. It launches a suspend block in the
 * given coroutine scope, sets a boolean state to false, then sends a CancelShipmentRequest to the
 * page's cancel-shipment handler. The request is built from the page state's current value.
 */
package address.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.label.ui.LabelCreatedPageState;
import app.label.ui.TorroTorCreatedPageUserEvents;

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelShipmentAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState stateFlag;
    public final TorroTorCreatedPageUserEvents cancelShipment;
    public final LabelCreatedPageState shipmentState;
    public final Context context;

    public CancelShipmentAction(CoroutineScope scope, MutableState stateFlag, TorroTorCreatedPageUserEvents userEvents, LabelCreatedPageState pageState, Context context) {
        this.scope = scope;
        this.stateFlag = stateFlag;
        this.cancelShipment = userEvents;
        this.shipmentState = pageState;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // The suspend block captures only the context; the scope passed to launch decides where it
        // runs.
        LabelCreatedScreenKt.CancelShipmentSuspend cancelSuspend = new LabelCreatedScreenKt.CancelShipmentSuspend(context, null);
        CoroutineLauncher.launch(scope, null, null, cancelSuspend, 3);
        // The flag is cleared before the request is sent, so it is already false when the handler
        // runs.
        stateFlag.setValue(Boolean.FALSE);
        LabelCreatedPageState state = shipmentState;
        // The request values are read from the page state when the callback is invoked. Later
        // changes to the state do not alter a request that has already been sent.
        cancelShipment.getCancelShipment().invoke(new CancelShipmentRequest(
            state.getPageState().getValue().shipmentId,
            state.getPageState().getValue().shipmentId,
            state.getPageState().getValue().shipmentReference));
        return Unit.INSTANCE;
    }
}
