/*
 * A Compose callback that re-invokes ChangeDeliveryScreensKt.showErrorMessage with the captured
 * state and a supplied Composer. The flags are the captured changedFlags with bit 0 set, passed
 * through updateChangedFlags.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRendererC implements Function2 {

    public final MutableState state;
    public final int changedFlags;

    public ComposeRendererC(MutableState state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer com2 = (Composer) composer;
        ((Integer) intValue).intValue();
        // For example, captured flags of 2 become 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChangeDeliveryScreensKt.showErrorMessage(state, com2, flags);
        return Unit.INSTANCE;
    }
}
