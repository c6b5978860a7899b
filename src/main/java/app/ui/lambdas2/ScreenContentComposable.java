/*
 * Composable callback that renders ManageMelroNixScreen.showEligibilityPopup for a stored
 * GarbeTorState and ManageGarbeTor. It takes the Composer as its first argument. The second
 * argument must be an Integer, but its value is not used.
 */
package app.ui.lambdas2;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {

    public final GarbeTorState viewModel;
    public final ManageGarbeTor callbacks;
    public final int flags;

    public ScreenContentComposable(GarbeTorState viewModel, ManageGarbeTor callbacks, int flags) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).intValue();
        // The stored flags get their lowest bit set, so the popup is recomposed rather than
        // skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ManageMelroNixScreen.showEligibilityPopup(viewModel, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
