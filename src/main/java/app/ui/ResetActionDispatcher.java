/*
 * A no-argument callback that runs a captured Function0 when kind is 0 and, for any other kind,
 * sets a captured MutableState to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionDispatcher implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object stateHolder;

    public ResetActionDispatcher(Object target, int kind) { this.kind = kind; this.stateHolder = target; }

    /**
     * Both branches return Unit. The stored object must match kind or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function0) stateHolder).invoke(); return Unit.INSTANCE; } default: { ((MutableState) stateHolder).setValue(Boolean.FALSE); return Unit.INSTANCE; } } }
}
