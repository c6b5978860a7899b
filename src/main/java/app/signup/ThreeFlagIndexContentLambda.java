/*
 * Compose content callback that calls SignupScreenKt.renderOptionLabel with the three stored
 * booleans. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeFlagIndexContentLambda implements Function2 {
    public final boolean enabled;

    public final boolean visible;

    public final boolean selected;
    /**
     * This value is the first constructor argument and only feeds the changed mask.
     */
    public final int flags;

    public ThreeFlagIndexContentLambda(int flags, boolean enabled, boolean visible, boolean selected) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // Bit 1 is ORed in before updateChangedFlags. For example, flags of 0 give 1, and flags of
        // 4 give 5.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        SignupScreenKt.renderOptionLabel(this.enabled, this.visible, this.selected, composer, j);

        return Unit.INSTANCE;
    }
}
