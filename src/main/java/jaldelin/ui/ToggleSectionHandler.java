package jaldelin.ui;

import app.address.model.AddressType2;
import app.address.correction.JaldeLinInputState;
import addressconversion.AddressConverter;
import androidx.compose.ui.focus.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A checkbox handler that flips the original-address flag, unlocks the fields, reloads the address
 * from the initial values and updates the focus object.
 */
public final class ToggleSectionHandler implements Function1<Boolean, Unit> {

    public final JaldeLinInputState section;
    public final o_2 focusModifier;

    public ToggleSectionHandler(JaldeLinInputState section, o_2 modifier) {
        this.section = section;
        this.focusModifier = modifier;
    }

    @Override
    public final Unit invoke(Boolean isChecked) {
        JaldeLinInputState s = section;
        // Flips the stored flag; the callback argument itself is not used
        F0.u0_2<Boolean> isOriginalAddressCorrect = s.isOriginalAddressCorrect;
        // This is a toggle of the current value, so two calls in a row bring it back to where it
        // started.
        isOriginalAddressCorrect.setValue(!isOriginalAddressCorrect.getValue().booleanValue());
        // The field is unlocked and the unlocked field cleared before the address is reloaded.
        s.isInLockedState.setValue(Boolean.FALSE);
        s.unlockedField.setValue(AddressType2.NONE);
        // Restore the editable address from the initial values
        Object initialValue = s.initialValues.value;
        // Every earlier edit is replaced by the converted initial values.
        Object fromPayload = AddressConverter.fromPayload(initialValue);
        s.mutableAddress.setValue(fromPayload);
        // Runs last, after the address has been reset.
        focusModifier.u(true);
        return Unit.INSTANCE;
    }
}
