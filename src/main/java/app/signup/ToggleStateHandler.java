/*
 * One-argument callback that flips the re-accept UTA checkbox. It reads the current checkbox state
 * from the sign-up state and passes the opposite checked value to the toggle callback.
 */
package app.signup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.ReAcceptUtaCbxState;
import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class ToggleStateHandler implements Function1 {
    public final SignUpUTAState state;

    public final SignUpUTAEvent callbacks;

    public ToggleStateHandler(SignUpUTAState state, SignUpUTAEvent callbacks) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p0) {
        // The toggle callback is read before the argument check, but it is only called further
        // down.
        Function1 toggle = this.callbacks.toggleReacceptUTACheckedState;

        ((Boolean) p0).getClass();

        // The incoming Boolean never decides the outcome. It only has to be a non-null Boolean,
        // and the new value comes from isChecked.
        MutableState<ReAcceptUtaCbxState> checkedState = this.state.getReAcceptUTACheckedState();

        // Only an enabled checkbox flips its checked state
        if (checkedState.getValue().enabled) {
            // A checked box sends false and an unchecked box sends true.
            if (checkedState.getValue().isChecked) {
                toggle.invoke(Boolean.FALSE);
            } else {
                toggle.invoke(Boolean.TRUE);
            }
        }

        return Unit.INSTANCE;
    }
}
