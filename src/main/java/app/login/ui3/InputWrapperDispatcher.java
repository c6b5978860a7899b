package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Wraps a value and an error id in a new InputWrapper and sets it as the flow's value; the key is
 * not used.
 */
public final class InputWrapperDispatcher {
    public static void putWrappedValue(InputWrapper wrapper, String value, Integer errorId, MutableStateFlow stateFlow, Object key) {
        // Throws NullPointerException if wrapper is null, even though its value is not used.
        wrapper.getClass();
        InputWrapper wrapped = new InputWrapper(value, errorId);
        stateFlow.setValue(wrapped);
    }

    public static void update(InputWrapper wrapper, String value, Integer errorId, MutableStateFlow stateFlow, Object key) {
        putWrappedValue(wrapper, value, errorId, stateFlow, key);
    }

    public static void updateInput(InputWrapper wrapper, String value, Integer errorId, MutableStateFlow stateFlow, Object key) {
        putWrappedValue(wrapper, value, errorId, stateFlow, key);
    }
}
