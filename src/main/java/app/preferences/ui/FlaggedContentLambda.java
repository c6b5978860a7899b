/*
 * Renders the dropdown arrow icon for a captured expanded flag when a Compose host invokes it with
 * a Composer and an Integer.
 */
package app.preferences.ui;

import app.profile3.EnrollmentDropdown;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlaggedContentLambda implements Function2 {

    /**
     * Fixed at construction, so showing the other arrow state needs a new instance.
     */
    public final boolean expanded;

    public FlaggedContentLambda(boolean expanded, int changed) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        EnrollmentDropdown.DropdownArrowIcon(this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
