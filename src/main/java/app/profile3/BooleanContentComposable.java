/*
 * Replays EnrollmentDropdown.DropdownArrowIcon with one stored boolean; the changed argument is
 * ignored.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentComposable implements Function2 {
    public final boolean enabled;

    /**
     * The int parameter is not stored, so invoke always builds its mask from the constant 1.
     */
    public BooleanContentComposable(boolean enabled, int unusedFlags) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        EnrollmentDropdown.DropdownArrowIcon(this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
