/*
 * Runs one of two click actions chosen by kind: kind 0 clears focus on a FocusManager, and any
 * other kind calls an optional Function0. Both return Kotlin's Unit.
 */
package app.claims.holddate;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {

    /**
     * Must be a FocusManager for kind 0, otherwise a Function0 or null, or the cast in invoke
     * throws ClassCastException. A null Function0 makes the click do nothing.
     */
    public final Object target;

    public final int kind;

    public ClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((FocusManager) this.target).clearFocus(true);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
