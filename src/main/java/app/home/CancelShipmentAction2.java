/*
 * Reports a negative result and then asks for a shipment to be cancelled, in that order, when
 * invoked with no arguments.
 */
package app.home;

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancelShipmentAction2 implements Function0 {
    public final Function1 $onResult;
    public final String $shipmentNumber;
    public final Function1 $onDismiss;

    public CancelShipmentAction2(Function1 onResult, String shipmentNumber, Function1 onDismiss) {
        this.$onResult = onResult;
        this.$shipmentNumber = shipmentNumber;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Boolean value = (Boolean) false;
        // onResult always gets false before the cancel request is built, so it runs first.
        this.$onResult.invoke(value);
        Function1 function1 = this.$onDismiss;
        String str = this.$shipmentNumber;
        // The shipment number fills both of the first two request fields, and the third field is
        // an empty string.
        CancelShipmentRequest cancelShipmentRequest = new CancelShipmentRequest(str, str, "");
        // onDismiss receives the request object, not the Boolean.
        function1.invoke(cancelShipmentRequest);
        return Unit.INSTANCE;
    }
}
