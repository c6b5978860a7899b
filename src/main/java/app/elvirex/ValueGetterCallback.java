/*
 * Returns a value read from a captured target whose type the variant decides.
 */
package app.elvirex;

import app.premium.upgrade.PremiumUpgradeViewModel;
import app.tracking3.TrackingInput;

import kotlin.jvm.functions.Function0;

public final class ValueGetterCallback implements Function0 {
    // selects which value is read from the target
    public final int $variant;
    public final Object $target;

    public ValueGetterCallback(Object target, int variant) {
        this.$variant = variant;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // Variant 0 returns the TrackingInput's value field. Any other variant returns the
                // current value of the PremiumUpgradeViewModel's promoCodeState.
                return ((TrackingInput) this.$target).value;
            default:
                return ((PremiumUpgradeViewModel) this.$target).promoCodeState.getValue();
        }
    }
}
