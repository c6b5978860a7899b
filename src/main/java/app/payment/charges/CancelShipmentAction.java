/*
 * A click handler that first sets submitState to false. It then builds a CancelShipmentRequest
 * from the page's current UI values and passes it to the cancel-shipment callback taken from the
 * user-events object. It returns Unit.
 */
package app.payment.charges;

import app.labelpage.LabelCreatedPageState;
import app.labelpage.LabelCreatedPageUserEvents;
import app.model.parcel.LabelCreatedInitialValues;

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class CancelShipmentAction implements Function0{

    public final MutableState submitState;
    public final LabelCreatedPageUserEvents callback;
    public final LabelCreatedPageState state;

    public CancelShipmentAction(MutableState mutableState2, LabelCreatedPageUserEvents labelCreatedPageUserEvents, LabelCreatedPageState state) {
        submitState = mutableState2;
        callback = labelCreatedPageUserEvents;
        this.state = state;
    }

    public Object invoke() {
        // The flag is cleared before the cancel callback runs, so the change is made even if the
        // callback throws.
        submitState.setValue(Boolean.FALSE);
        Function1 cancel = callback.getCancelShipment();
        // The UI state may be null. In that case all three request fields fall back to the empty
        // string.
        LabelCreatedInitialValues values = state.getUiState();
        // Missing values are sent as empty strings
        String transactionId="";
        String trackingNumber;
        // The assignment inside the condition reads the number only when values is non-null. For
        // example, values present with a null tracking number still gives "".
        if (values == null || (trackingNumber = values.getShipmentTrackingNumber()) == null) {
            trackingNumber = "";
        }
        String identificationNumber;
        if (values == null || (identificationNumber = values.getShipmentIdentificationNumber()) == null) {
            identificationNumber = "";
        }
        if (values != null) {
            String id = values.getTransactionId();
            if (id != null) {
                transactionId = id;
            }
        }
        // The constructor arguments are in this order: tracking number, identification number,
        // transaction id.
        cancel.invoke(new CancelShipmentRequest(trackingNumber, identificationNumber, transactionId));
        return Unit.INSTANCE;
    }
}
