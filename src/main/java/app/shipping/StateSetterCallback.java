/*
 * No-argument callback that writes a fixed Boolean into a shared mutable state, so two instances
 * over one state can act as the on and off handlers.
 */
package app.shipping;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 sets the flag to true, any other kind sets it to false.
public final class StateSetterCallback implements Function0 {
    public final int kind;

    public final MutableState flag;

    /**
     * For example, kind 0 writes Boolean.TRUE, while kinds 1, 2 and -1 all write Boolean.FALSE.
     */
    public StateSetterCallback(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.flag.setValue(Boolean.TRUE);
                return (Object) Unit.INSTANCE;
            }
            default: {
                this.flag.setValue(Boolean.FALSE);
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
