/*
 * Composable callback that redraws a confirmation checkbox. It calls
 * BrineRenScreens.ConfirmationCheckbox with the enabled flag, title, checked state, toggle
 * callback and view model stored at construction.
 */
package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final String title;
    public final boolean checked;
    public final boolean enabled;
    public final DeliveryInstructionsViewModel viewModel;
    public final Function1 onToggle;

    public ToggleContent(boolean enabled, String title, boolean checked, Function1 onToggle, DeliveryInstructionsViewModel viewModel, int i) {
        this.enabled = enabled;
        this.title = title;
        this.checked = checked;
        this.onToggle = onToggle;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the constant 1, not taken from the caller. The Integer argument is only
        // cast, so a null one throws NullPointerException.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        BrineRenScreens.ConfirmationCheckbox(enabled, title, checked, onToggle, viewModel, composer, i);
        return Unit.INSTANCE;
    }
}
