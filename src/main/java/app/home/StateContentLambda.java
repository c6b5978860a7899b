/*
 * Restart block that calls TrackTabKt.ExpandToggleButton again with a captured MutableState and
 * the Composer supplied as the first argument.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final MutableState state;

    public StateContentLambda(MutableState mutableState2, int i) {
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        // The forwarded mask is derived from 1 alone; the incoming Integer is only type-checked by
        // the cast.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        TrackTabKt.ExpandToggleButton(this.state, composer, i);
        return Unit.INSTANCE;
    }
}
