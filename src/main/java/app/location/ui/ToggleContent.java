/*
 * Composable lambda that shows ComposableHelpersKt.ConfirmationDialog with the captured enabled
 * flag and one-argument callback each time it is called with a Composer.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function1 onToggle;

    public ToggleContent(boolean enabled, Function1 function1, int changed) {
        this.enabled = enabled;
        this.onToggle = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only bit 0 is set, so no changed-flag information from construction reaches the dialog.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposableHelpersKt.ConfirmationDialog(this.enabled, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
