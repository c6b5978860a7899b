package jaldelin.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that either invokes a captured callback (kind 0)
 * or resets a captured boolean state to {@code false}.
 */
public final class DismissInvokeLambda implements Function0<Unit> {

    /**
     * Zero selects the callback branch; every other value falls through to the state reset.
     */
    public final int kind;
    public final Object target;

    public DismissInvokeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                // The cast fails at run time if kind 0 was paired with anything but a Function0.
                Function0<Unit> onFind = (Function0<Unit>) target;
                onFind.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Any non-zero kind needs a state object here, or the cast throws.
                MutableState s = (MutableState) target;
                s.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
