package app.locator;

import F0.y1_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh state that starts at false. Both index values give the same result.
 */
public final class FalseValueSupplier implements Function0 {

    public final int index;

    public FalseValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return y1_2.g(Boolean.FALSE);
            default:
                return y1_2.g(Boolean.FALSE);
        }
    }
}
