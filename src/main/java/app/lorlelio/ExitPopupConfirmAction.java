/*
 * Picks by kind among tracking the Yes answer of the exit popup, running a wrapped callback, and
 * setting a Boolean state to false; every branch returns Unit.
 */
package app.lorlelio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPopupConfirmAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public ExitPopupConfirmAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Exit pop up - Yes");
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            // Kind 2 and every larger kind reach this branch.
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;

        }
    }
}
