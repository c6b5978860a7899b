/*
 * Captures the arguments of one call to EnrollmentDropdown.ExposedEnrollmentMenu so the call can
 * be replayed later as a two-argument function that takes a Composer and a changed value. The
 * constructor stores the dropdown scope, the selector state, a one-argument callback, an int
 * label, a no-argument callback and a flags mask. invoke forwards them in that order and returns
 * Unit.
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

public final class ActionButtonHolder implements Function2 {
    public final EnrollmentSelectorUIState buttonState;
    public final ExposedDropdownMenuBoxScope theme;
    public final Function1 onClick;
    public final int label;
    public final Function0 onLongClick;
    public final int flags;

    public ActionButtonHolder(ExposedDropdownMenuBoxScope theme, EnrollmentSelectorUIState enrollmentSelectorUiState, Function1 onClick, int label, Function0 onLongClick, int flags) {
        this.theme = theme;
        this.buttonState = enrollmentSelectorUiState;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    /**
     * invoke unboxes changed and throws the value away, but the cast still requires a Number; any
     * other type throws ClassCastException before the menu is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The stored flags get bit 0 set before updateChangedFlags builds the mask. For example, 6
        // becomes 7 and 7 stays 7, so the changed argument never affects the mask.
        EnrollmentDropdown.ExposedEnrollmentMenu(this.theme, buttonState, this.onClick, this.label, this.onLongClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
