/*
 * A no-argument callback that, depending on kind, either runs a wrapped Function0 or sets a
 * Boolean MutableState to true.
 */
package app.addressbook2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackOrStateLambda implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    /**
     * This holds a Function0 when kind is 0 and a MutableState for any other kind. invoke() casts
     * without checking, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public CallbackOrStateLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
