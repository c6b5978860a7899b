/*
 * Compose content callback that calls SignupScreenKt.renderCheckbox with the three stored
 * booleans, in the order they were stored. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeFlagContentLambda implements Function2 {
    public final boolean enabled;

    public final boolean visible;

    public final boolean selected;

    public ThreeFlagContentLambda(int changed, boolean enabled, boolean visible, boolean selected) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, whatever changed value the constructor
        // received.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        SignupScreenKt.renderCheckbox(this.enabled, this.visible, this.selected, composer, j);

        return Unit.INSTANCE;
    }
}
