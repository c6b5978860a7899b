/*
 * Kind 0 tracks a tap on the freight forwarding option in the news and promotions section, under
 * the communication preferences page. Every other kind runs the target as a wrapped callback. Both
 * branches return Unit, and a target of the wrong type fails the cast.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FreightForwardingAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public FreightForwardingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - News and promotions - Freight forwarding, logistics, and supply chain management");
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;

        }
    }
}
