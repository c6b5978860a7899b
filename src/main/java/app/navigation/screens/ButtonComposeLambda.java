/*
 * Captures the state, the mutable state and the two callbacks of a PaymentSubmitSection call. It
 * repeats that call with the same values whenever Compose invokes it with a Composer to recompose
 * the section.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import pellarel.PellaRelState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposeLambda implements Function2 {
    public final Function3 action;
    public final Function0 callback;
    public final int changedFlags;
    public final PellaRelState first;
    public final MutableState second;

    /**
     * The constructor's order differs from the call in invoke, which passes the flags first and
     * the PellaRelState last.
     */
    public ButtonComposeLambda(PellaRelState pellaRelState, MutableState mutableState2, Function3 function3, Function0 function0, int i) {
        this.first = pellaRelState;
        this.second = mutableState2;
        this.action = function3;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is forced on so the replay does not skip.
        PaymentScreens.PaymentSubmitSection(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.second, p02, this.callback, this.action, this.first);
        return Unit.INSTANCE;
    }
}
