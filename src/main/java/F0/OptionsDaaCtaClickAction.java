package F0;

import address.tracking.JaldeLinTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action whose kind picks the target's type and behaviour. Kind 2: the tap on the
 * call to action of the address-correction options page, reported through its tracker.
 */
public final class OptionsDaaCtaClickAction implements Function0 {
    private final Object target;
    private final int kind;

    public OptionsDaaCtaClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            ((JaldeLinTracker) target).trackEvent("OptionsScreen/DAACTA", "Change Delivery Options: Address Correction - Options Page - DAA CTA - Select");
        }
        return Unit.INSTANCE;
    }
}
