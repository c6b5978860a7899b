/*
 * Bundles three reschedule-flow click handlers into one Function0 whose kind selects the branch.
 * Kind 0 fires an EditAddressViewModel event, kind 1 passes BackClicked to a Function1 event sink,
 * and the rest log the payment screen event. The constructor accepts any target, so a wrong
 * pairing of kind and target shows up only as a ClassCastException on invoke.
 */
package app.claims.ui;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentRescheduleAction implements Function0 {
    public final int kind;
    public final Object target;

    public PaymentRescheduleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendSixthEvent();
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(CreateClaimEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 logs the payment screen event, so target must be
            // DalleNorAnalytics.
            default:
                ((DalleNorAnalytics) this.target).trackEvent("reschedule/PaymentScreen", "Profile Menu (known): My Pref. - Del. Hold - Resch. - Checkout Page");
                return Unit.INSTANCE;
        }
    }
}
