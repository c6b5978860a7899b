/*
 * Re-invokes SelectedOptionField with the nine values captured at construction. It passes them in
 * the same order, then the Composer it receives and the stored changed flags with bit 1 set. The
 * text field can then be composed again with the same state and callbacks.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;

import androidx.compose.runtime.Composer;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    /**
     * The dropdown-menu box scope the field was composed in; it is passed first so the field can
     * use that scope.
     */
    public final ExposedDropdownMenuBoxScope colors;
    public final boolean enabled;
    public final String label;
    public final SysaTorViewModel viewModel;
    public final boolean readOnly;
    public final boolean required;
    public final String helperText;
    public final boolean isError;
    /**
     * Forwarded unchanged; this class never calls it, so value updates happen only inside
     * SelectedOptionField.
     */
    public final Function1 onValueChange;
    /**
     * Original changed mask; merged as changed | 1, so 0 becomes 1 and 10 becomes 11.
     */
    public final int changed;

    public TextFieldContent(ExposedDropdownMenuBoxScope colors, boolean enabled, String label, SysaTorViewModel viewModel, boolean readOnly, boolean required, String helperText, boolean isError, Function1 onValueChange, int changed) {
        this.colors = colors;
        this.enabled = enabled;
        this.label = label;
        this.viewModel = viewModel;
        this.readOnly = readOnly;
        this.required = required;
        this.helperText = helperText;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // Argument order matches the fields exactly; reordering the Boolean parameters here would
        // silently swap their meanings.
        SysaTorScreenKt.SelectedOptionField(this.colors, this.enabled, this.label, this.viewModel, this.readOnly, this.required, this.helperText, this.isError, this.onValueChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
