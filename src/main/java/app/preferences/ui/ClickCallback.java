/*
 * Zero-argument click handler whose effect depends on kind: it hides an enrollment input, sends a
 * cleared shipper-phone event, or records a cancel analytics event, and it returns Unit in every
 * case.
 */
package app.preferences.ui;

import app.sysator.EnrollmentViewModel;
import app.hold.DalleNorAnalytics;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback chosen by kind. The owner must match the kind: an EnrollmentViewModel for 0, a
 * Function1 for 1, and DalleNorAnalytics otherwise.
 */
public final class ClickCallback implements Function0 {
    public final int kind;
    public final Object owner;

    public ClickCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both steps are needed because the visibility state and the active flag are
                // separate, so the input is hidden and also marked inactive.
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.owner;
                enrollmentViewModel.getInputVisible().setValue(Boolean.FALSE);
                enrollmentViewModel.setInputActive(false);
                return Unit.INSTANCE;
            // Sends an empty phone value so the receiver sees the field cleared.
            case 1:
                ((Function1) this.owner).invoke(new CreateClaimEvent.ShipperPhoneChanged(""));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, negatives included, falls here, so the owner must
            // then be a DalleNorAnalytics or the cast throws ClassCastException.
            default:
                ((DalleNorAnalytics) this.owner).trackEvent("redirect/selectLocation/cancelSelectAccessPoint", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   Access Point - Cancel - Selection");
                return Unit.INSTANCE;
        }
    }
}
