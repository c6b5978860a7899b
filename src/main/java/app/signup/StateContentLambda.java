/*
 * Compose content callback that calls SignupScreenKt.renderOptionGroup with the stored sign-up
 * state and callbacks. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class StateContentLambda implements Function2 {
    public final SignUpUTAState state;

    public final SignUpUTAEvent callbacks;

    public StateContentLambda(SignUpUTAState state, SignUpUTAEvent callbacks, int changed) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, whatever changed value the constructor
        // received.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        SignupScreenKt.renderOptionGroup(this.state, this.callbacks, composer, j);

        return Unit.INSTANCE;
    }
}
