package app.screens;

import F0.U0_2;
import F0.u0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the error message from the stored state and flags.
 */
public final class ComposeRendererC implements Function2 {

    public final u0_2 state;
    public final int changedFlags;

    public ComposeRendererC(u0_2 state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer com2 = (Composer) composer;
        ((Integer) intValue).intValue();
        // Adds bit 1 to the stored flags, e.g. 0 becomes 1.
        int flags = U0_2.a(changedFlags | 1);
        ChangeDeliveryScreensKt.showErrorMessage(state, com2, flags);
        return Unit.a;
    }
}
