package app.claims.ui;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 expects an EditAddressViewModel as target; any other kind expects a
 * DalleNorAnalytics.
 */
public final class SelfServiceClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public SelfServiceClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendFirstEvent();
                return Unit.INSTANCE;
            // Catches every kind but 0, so an unexpected kind still casts target to
            // DalleNorAnalytics.
            default:
                ((DalleNorAnalytics) this.target).trackEvent("redirect/selectLocation/callSelfService", "Profile Menu - Pref. - Del. Hold - Redirect - Select Location   SS Drop Box - Call - Selection");
                return Unit.INSTANCE;
        }
    }
}
