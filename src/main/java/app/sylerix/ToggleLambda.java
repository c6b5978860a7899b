/*
 * Handles a tap on a numbered alert option. It marks a field as focused, clears the ready flag,
 * and, only when some alert is already checked, flips the flag at the tapped index and flips the
 * shared selection Boolean.
 */
package app.sylerix;

import app.emailalerts.update.EmailAlertViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ToggleLambda implements Function1 {
    public final EmailAlertViewModel state;
    public final List flags;
    public final MutableState selection;

    public ToggleLambda(EmailAlertViewModel state, ArrayList flags, MutableState selection) {
        this.state = state;
        this.flags = flags;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        // The tapped index must be within the flags list, or the set below throws
        // IndexOutOfBoundsException.
        int intValue = ((Number) o).intValue();
        EmailAlertViewModel emailAlertViewModel = state;
        // The focus flag and ready reset happen on every tap, even when the toggle below is
        // skipped.
        emailAlertViewModel.getFocusedField().setValue(Boolean.TRUE);
        if (emailAlertViewModel.getReady()) {
            emailAlertViewModel.setReady(false);
        }
        // With no checked alerts, neither the flag nor the selection is flipped; otherwise a flag
        // of false at index 2 becomes true and the selection Boolean flips too.
        if (!emailAlertViewModel.getAlertChecked().isEmpty()) {
            flags.set(intValue, !((Boolean) flags.get(intValue)).booleanValue());
            selection.setValue(!((Boolean) selection.getValue()).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
