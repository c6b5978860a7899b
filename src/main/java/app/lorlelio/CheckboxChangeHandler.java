/*
 * Forwards a checkbox change to the toggle listener of the preference callbacks, pairing the new
 * checked value with the initial value of the toggle state.
 */
package app.lorlelio;

import androidx.compose.runtime.MutableState;
import app.lambda.PreferenceCallbacks;
import app.lambda.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckboxChangeHandler implements Function1 {

    public final PreferenceCallbacks callbacks;

    public final MutableState toggleState;

    public CheckboxChangeHandler(MutableState mutableState, PreferenceCallbacks preferenceCallbacks) {
        this.callbacks = preferenceCallbacks;
        this.toggleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The ToggleState is read when the handler is called, so the initial value comes from
        // whatever the MutableState holds at that moment; a non-Boolean argument fails the cast.
        this.callbacks.getOnToggleChanged().invoke(((Boolean) obj).booleanValue(), ((ToggleState) this.toggleState.getValue()).getInitialValue());
        return Unit.INSTANCE;
    }
}
