package app.claims.ui;

import app.address.edit.EditAddressViewModel;
import app.hold.DalleNorAnalytics;

import com.facebook.react.bridge.ReadableNativeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 returns the call's own result instead of Unit, so callers must not assume Unit for every
 * kind.
 */
public final class RescheduleBackAction implements Function0 {
    public final int kind;
    public final Object target;

    public RescheduleBackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EditAddressViewModel) this.target).sendThirdEvent();
                return Unit.INSTANCE;
            case 1:
                return ReadableNativeMap.e((ReadableNativeMap) this.target);
            // Reached by every kind except 0 and 1.
            default:
                ((DalleNorAnalytics) this.target).trackEvent("backClickRescheduleSaved", "Profile Menu - Pref. - Del. Hold - Resched.- Edit Screen - Back - Selection");
                return Unit.INSTANCE;
        }
    }
}
