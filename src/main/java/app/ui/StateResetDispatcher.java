/*
 * A no-argument callback whose effect depends on kind: run a captured Function0, wrap a packed
 * offset, or clear a MutableState.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetDispatcher implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object holder;

    public StateResetDispatcher(Object target, int kind) { this.kind = kind; this.holder = target; }

    /**
     * Kind 1 returns an IntOffsetValue built from the holder's packedValue instead of Unit. Any
     * kind other than 0 and 1 sets the state to null.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function0) holder).invoke(); return Unit.INSTANCE; } case 1: { long packedValue = ((unit.OffsetSource) holder).packedValue(); return new unit.IntOffsetValue(packedValue); } default: { ((MutableState) holder).setValue(null); return Unit.INSTANCE; } } }
}
