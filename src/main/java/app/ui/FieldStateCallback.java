/*
 * Reads the current values of two int states and a boolean state, passes them to onChanged, then
 * calls onDone. Reading inside invoke, not at construction, means each call sees the state values
 * current when it runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class FieldStateCallback implements Function0 {

    public final Function3 onChanged;

    public final Function0 onDone;

    public final MutableIntState startValue;

    public final MutableIntState endValue;

    public final MutableState flagState;

    public FieldStateCallback(Function3 onChanged, Function0 onDone, MutableIntState startValue, MutableIntState endValue, MutableState flagState) {
        this.onChanged = onChanged;
        this.onDone = onDone;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        Integer startInt = this.startValue.getIntValue();
        Integer endInt = this.endValue.getIntValue();
        // The cast throws ClassCastException if flagState holds a non-Boolean, and the unboxing
        // below throws NullPointerException if it holds null.
        Boolean flag = (Boolean) this.flagState.getValue();
        flag.booleanValue();
        onChanged.invoke(startInt, endInt, flag);
        // onDone runs only after onChanged returns normally; an exception from onChanged skips it.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
