/*
 * Reacts to a checkbox change by inverting the correct-address flag, clearing locking and any
 * unlocked field, rebuilding the editable address from the initial values and dropping focus. The
 * state changes go through MutableState objects on the shared input state, so composables reading
 * them see the new values.
 */
package jaldelin.ui;

import androidx.compose.runtime.MutableState;
import app.support.AddressType2;
import app.address.correction.JaldeLinInputState;
import addressconversion.AddressConverter;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSectionHandler implements Function1<Boolean, Unit> {

    public final JaldeLinInputState section;
    public final FocusManager focusModifier;

    public ToggleSectionHandler(JaldeLinInputState section, FocusManager modifier) {
        this.section = section;
        this.focusModifier = modifier;
    }

    @Override
    public final Unit invoke(Boolean isChecked) {
        JaldeLinInputState s = section;
        // Flips the stored flag; the callback argument itself is not used
        MutableState<Boolean> isOriginalAddressCorrect = s.isOriginalAddressCorrect;
        // The stored value must be non-null, since booleanValue() on null throws
        // NullPointerException; true becomes false and false becomes true.
        isOriginalAddressCorrect.setValue(!isOriginalAddressCorrect.getValue().booleanValue());
        s.isInLockedState.setValue(Boolean.FALSE);
        s.unlockedField.setValue(AddressType2.NONE);
        // Restore the editable address from the initial values
        Object initialValue = s.initialValues.value;
        Object fromPayload = AddressConverter.fromPayload(initialValue);
        s.mutableAddress.setValue(fromPayload);
        // Passing true forces focus to be cleared even when the focused element would otherwise
        // keep it.
        focusModifier.clearFocus(true);
        return Unit.INSTANCE;
    }
}
