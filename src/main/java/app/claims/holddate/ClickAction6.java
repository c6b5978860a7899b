/*
 * Runs one of two click actions by kind: kind 0 sets a MutableState to false, and any other kind
 * invokes a Function0. Both return Kotlin's Unit.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction6 implements Function0 {

    /**
     * Must be a MutableState for kind 0, otherwise a non-null Function0; a wrong type fails the
     * cast in invoke.
     */
    public final Object target;

    public final int kind;

    public ClickAction6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:{
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
