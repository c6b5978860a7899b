/*
 * Captures the arguments of one call to EnrollmentDropdown.EnrollmentDropdownField so it can be
 * re-run with a fresh Composer. The dropdown scope, selector state, one-argument callback, int
 * label, no-argument callback and flags mask are set once in the constructor and passed through
 * unchanged on every invoke, which returns Unit.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;

import app.account.EnrollmentSelectorUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRenderer implements Function2 {
    public final EnrollmentSelectorUIState buttonState;
    public final ExposedDropdownMenuBoxScope theme;
    public final Function1 onClick;
    public final int label;
    public final Function0 onLongClick;
    public final int flags;

    public ActionButtonRenderer(ExposedDropdownMenuBoxScope theme, EnrollmentSelectorUIState enrollmentSelectorUiState, Function1 onClick, int label, Function0 onLongClick, int flags) {
        this.theme = theme;
        this.buttonState = enrollmentSelectorUiState;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    /**
     * The changed argument is only cast to Number and unboxed, and the result is dropped; a
     * non-Number value fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The mask comes only from the stored flags with bit 0 forced on, e.g. 4 becomes 5 before
        // updateChangedFlags.
        EnrollmentDropdown.EnrollmentDropdownField(this.theme, buttonState, this.onClick, this.label, this.onLongClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
