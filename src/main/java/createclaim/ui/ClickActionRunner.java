/*
 * Zero-argument action whose behaviour depends on variant: 0 flips a Boolean MutableState held in
 * target, and any other value dials a fixed phone number using target as a Context.
 */
package createclaim.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.settings.ui.DialPhoneKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionRunner implements Function0 {
    /**
     * Picks the branch in invoke and so decides the type that target must be cast to.
     */
    public final int variant;
    public final Object target;

    public ClickActionRunner(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Toggles the boolean state.
                    MutableState state = (MutableState) this.target;
                    // The state must hold a non-null Boolean because the value is cast and
                    // unboxed; for example, false becomes true.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                DialPhoneKt.dialPhone((Context) this.target, "1-800-555-0100");
                return Unit.INSTANCE;
        }
    }
}
