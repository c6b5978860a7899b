/*
 * Handles a Boolean change for one of two screens, picked by kind, using two untyped captured
 * values whose types depend on the kind. Kind 0 reports a consent toggle to the preference
 * callbacks. Every other kind flips the sign-up withdrawal checkbox through an event callback.
 * Both branches return Unit.
 */
package app.lorlelio;

import app.address.BooleanOrSemanticsAction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.lambda.PreferenceCallbacks;
import app.lambda.ToggleState;
import state.WithdrawCbxState;
import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSelectionHandler implements Function1 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object first;

    public final Object second;

    public ToggleSelectionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            // Passes the new value together with the initial value of the ToggleState that the
            // second object holds at call time.
            case 0:
                ((PreferenceCallbacks) obj3).onConsentChanged.invoke(((Boolean) obj).booleanValue(), ((ToggleState) ((MutableState) obj2).getValue()).initialValue);
                return Unit.INSTANCE;
            default:
                SignUpUTAState signUpUTAState = (SignUpUTAState) obj3;
                BooleanOrSemanticsAction callback = ((SignUpUTAEvent) obj2).callback;
                ((Boolean) obj).booleanValue();
                // The incoming Boolean is only unboxed; the value sent is worked out from the
                // current state instead.
                State<WithdrawCbxState> readOnlyState = signUpUTAState.withdrawalCheckedState;
                // Flips the withdrawal checkbox only while it is enabled.
                if (readOnlyState.getValue().enabled) {
                    // The state is read again here rather than reusing the value from the enabled
                    // check; checked sends false and unchecked sends true.
                    if (readOnlyState.getValue().isChecked) {
                        callback.invoke(Boolean.FALSE);
                    } else {
                        callback.invoke(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
