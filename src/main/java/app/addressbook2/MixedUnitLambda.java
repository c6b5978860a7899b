/*
 * Two Function0 bodies sit behind one class: variant 0 runs the captured callback and returns
 * Unit, and any other variant returns the captured scroll position.
 */
package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixedUnitLambda implements Function0 {
    public final int variant;
    public final Object captured;

    public MixedUnitLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                // ScrollState.getValue yields an int in pixels, boxed here as a Float.
                return Float.valueOf((float) ((androidx.compose.foundation.ScrollState) this.captured).getValue());
        }
    }
}
