/*
 * Compose content callback that calls SignupScreenKt.renderSecondaryLabel with the two stored
 * booleans, in stored order. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoFlagContentLambda implements Function2 {
    public final boolean enabled;

    public final boolean visible;

    public TwoFlagContentLambda(int changed, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, whatever changed value the constructor
        // received.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        SignupScreenKt.renderSecondaryLabel(this.enabled, this.visible, composer, j);

        return Unit.INSTANCE;
    }
}
