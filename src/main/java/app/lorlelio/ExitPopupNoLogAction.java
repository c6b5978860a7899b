/*
 * Kind 0 tracks the No answer of the exit popup and returns Unit; every other kind builds and
 * returns a new mutable state seeded with the target string.
 */
package app.lorlelio;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPopupNoLogAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public ExitPopupNoLogAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((LorleLioTracker) this.target).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Exit pop up - No");
                return Unit.INSTANCE;
            default:
                // Structural equality means that writing a value equal to the current one does not
                // count as a change; the target must be a String or the cast fails.
                return SnapshotStateKt.mutableStateOf((String) this.target, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
