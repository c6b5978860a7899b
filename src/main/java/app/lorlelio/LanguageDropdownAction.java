/*
 * Kind 0 tracks a tap on the language drop down under the communication preferences page; every
 * other kind sets the Boolean state in the target to true. The target must match the type its kind
 * expects, or the cast throws.
 */
package app.lorlelio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageDropdownAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public LanguageDropdownAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Language drop down");
                return Unit.INSTANCE;
            default:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
