/*
 * Renders the dropdown's expand icon for a fixed expanded flag. It runs as a composable body that
 * takes a Composer and an Integer flags value.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanComposable implements Function2 {
    public final boolean expanded;

    public BooleanComposable(boolean expanded, int changed) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from the Integer argument.
        EnrollmentDropdown.renderExpandIcon(this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
