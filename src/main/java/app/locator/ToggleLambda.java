/*
 * Composable callback that redraws the confirmation dialog with the captured flag and toggle
 * callback.
 */
package app.locator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    /**
     * Filled from the constructor's isConfirmed argument.
     */
    public final boolean enabled;
    public final Function1 onToggle;

    public ToggleLambda(boolean isConfirmed, Function1 onToggle, int $changed) {
        this.enabled = isConfirmed;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming Integer is ignored, and a mask of 1 goes through updateChangedFlags.
        LocationFinderScreenKt.ConfirmationDialog(this.enabled, this.onToggle, composer2,
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
