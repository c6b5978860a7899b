/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 clears the special instructions by
 * sending an empty string to the change-delivery-date event's handler. Any other kind clears the
 * payment selection on a reschedule payment view model.
 */
package app.screens;

import app.claims2.PaymentCheckoutViewModel;
import app.delivery.ChangeDeliveryDateEvent;
import app.dallenor.reschedule2.ReschedulePaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object owner;

    public ActionDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((ChangeDeliveryDateEvent) owner).onUpdateSpecialInstructions.invoke("");
                return Unit.INSTANCE;
            default:
                // The owner is handed as a ReschedulePaymentViewModel to a static helper on
                // PaymentCheckoutViewModel.
                PaymentCheckoutViewModel.clearPaymentSelection((ReschedulePaymentViewModel) owner);
                return Unit.INSTANCE;
        }
    }
}
