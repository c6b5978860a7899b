/*
 * Selects one of four click handlers by kind. Kind 0 fires an EditAddressViewModel event, kind 1
 * pops the NavController back stack, and kind 2 clears the ship-from editing flag on a
 * ShipPackageViewModel. Any other kind logs the payment-save analytics event. Each branch casts
 * target to the type its kind needs and returns Unit.INSTANCE.
 */
package app.claims.ui;

import androidx.navigation.NavController;
import app.address.edit.EditAddressViewModel;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSaveAction implements Function0 {
    public final int kind;
    public final Object target;

    public PaymentSaveAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendFifthEvent();
                return Unit.INSTANCE;
            case 1:
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
            // Writes false rather than toggling, so repeated calls leave the isShipFromEditing
            // value false.
            case 2:
                ((ShipPackageViewModel) this.target).isShipFromEditing().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((DalleNorAnalytics) this.target).trackEvent("reschedule/PaymentSaveClick", "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Pay - Selection");
                return Unit.INSTANCE;
        }
    }
}
