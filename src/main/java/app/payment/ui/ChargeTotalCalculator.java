/*
 * Builds the checkout submit action. It derives a total from the first charge in the user's charge
 * info response, records the confirm-button click, and then passes the selected payment and that
 * total to trackCheckoutSubmit. The three captured collaborators are forwarded unchanged.
 */
package app.payment.ui;

import kotlin.collections.CollectionsKt;
import com.galberio.mobile.android.payment.checkout.model.Payment;

import kotlin.Unit;

public final class ChargeTotalCalculator implements kotlin.jvm.functions.Function0 {
    public final app.checkout3.DeliveryCallbacks flowController;
    public final app.checkout3.WelviNixCheckoutUserState chargeState;
    public final paymentprocessing.PaymentProcessor paymentProcessor;

    public ChargeTotalCalculator(app.checkout3.DeliveryCallbacks flowController, app.checkout3.WelviNixCheckoutUserState chargeState, paymentprocessing.PaymentProcessor paymentProcessor) {
        this.flowController = flowController;
        this.chargeState = chargeState;
        this.paymentProcessor = paymentProcessor;
    }

    @Override
    public Object invoke() {
        // Total of the first charge, or 0 when no charge info is available.
        double totalAmount = 0.0d;
        com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData responseData = chargeState.chargeInfoResponse;
        // Each null or empty step leaves totalAmount at 0.0, so a missing response, an empty list,
        // a null first entry or a null total string still submits with a zero total.
        if (responseData != null) {
            java.util.List<com.galberio.mobile.android.tracking.changedelivery.data.model.ChargeInfo> list = responseData.getChargeInfo();
            if (list != null && !list.isEmpty()) {
                com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponseData innerResponse = chargeState.chargeInfoResponse;
                if (innerResponse != null) {
                    java.util.List<com.galberio.mobile.android.tracking.changedelivery.data.model.ChargeInfo> chargeInfoList = innerResponse.getChargeInfo();
                    if (chargeInfoList != null) {
                        // CollectionsKt.first throws on an empty list; the isEmpty check on the
                        // earlier read is what precedes this call.
                        com.galberio.mobile.android.tracking.changedelivery.data.model.ChargeInfo firstCharge = CollectionsKt.first(chargeInfoList);
                        if (firstCharge != null) {
                            String totalChargeString = firstCharge.getTotalCharge();
                            if (totalChargeString != null) {
                                // A numeric string such as "12.50" yields 12.5. A non-numeric
                                // string makes Double.parseDouble throw NumberFormatException, and
                                // then the tracking calls below do not run.
                                totalAmount = Double.parseDouble(totalChargeString);
                            }
                        }
                    }
                }
            }
        }
        // The click is tracked before the selected payment is read and the submit call runs.
        ChangeDeliveryScreens.TrackConfirmButtonClick(true, chargeState);
        Payment selectedPayment = chargeState.paymentState.getValue();
        PaymentCheckoutScreenKt.trackCheckoutSubmit(flowController, chargeState, paymentProcessor, selectedPayment, totalAmount);
        return Unit.INSTANCE;
    }
}
