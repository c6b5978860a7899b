/*
 * Returns the correction input to its starting state: unlocks editing, resets the unlocked field
 * to NONE, rebuilds the editable address from the initial consignee name and drops focus.
 */
package jaldelin.ui;

import app.address.correction.JaldeLinInputState;
import app.support.AddressType2;

import ups.store.tracking.PelvaVikTracker;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final JaldeLinInputState state;
    public final FocusManager focusOwner;

    public ResetStateAction(JaldeLinInputState state, FocusManager focusOwner) {
        this.state = state;
        this.focusOwner = focusOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.isInLockedState.setValue(Boolean.FALSE);
        this.state.unlockedField.setValue(AddressType2.NONE);
        // The editable address is rebuilt from initialValues on each call, so earlier edits are
        // discarded.
        this.state.mutableAddress.setValue(PelvaVikTracker.fromPayload(this.state.initialValues.consigneeName));
        this.focusOwner.clearFocus(true);
        return Unit.INSTANCE;
    }
}
