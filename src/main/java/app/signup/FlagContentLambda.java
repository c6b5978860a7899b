/*
 * Compose content callback that calls SignupScreenKt.renderOptionRow with the stored sign-up
 * state, callbacks and enabled flag. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class FlagContentLambda implements Function2 {
    public final SignUpUTAState state;

    public final SignUpUTAEvent callbacks;

    public final boolean enabled;

    public FlagContentLambda(SignUpUTAState state, SignUpUTAEvent callbacks, boolean enabled, int changed) {
        this.state = state;
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // The mask is built from the fixed value 385 on every call, whatever changed value the
        // constructor received and whatever the Integer argument holds.
        int j = RecomposeScopeImplKt.updateChangedFlags(385);

        SignupScreenKt.renderOptionRow(this.state, this.callbacks, this.enabled, composer, j);

        return Unit.INSTANCE;
    }
}
