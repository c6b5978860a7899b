/*
 * Runs one of two actions chosen by kind: kind 0 invokes the target as a Function0, and any other
 * kind records a fixed premium-upgrade event on the target as a PremiumUpgradeTracker. Both return
 * Unit.
 */
package app.droplocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premiumupgrade2.PremiumUpgradeTracker;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((PremiumUpgradeTracker) this.target)
                        .trackPremiumEvent("PremiumInfo/Continue", "MC Premium - Benefits Info Page - Upgrade to Premium CTA  - Select");
                return Unit.INSTANCE;
        }
    }
}
