/*
 * Draws one of two composables chosen by index. For 0 it casts target to a notification state and
 * draws ShipmentFormScreens.InfoCard; for any other value it casts target to a String and draws
 * EnrollmentScreenKt.ShowInfoText. Both branches use the Composer from the first invoke argument.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import app.synorio.EnrollmentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrStateRenderer implements Function2 {
    /**
     * Acts as the branch selector; if target's type does not match the chosen branch, invoke
     * throws ClassCastException.
     */
    public final int index;
    public final Object target;
    public final int changedFlags;

    /**
     * changedFlags is the first constructor argument, and in both branches it gets its lowest bit
     * set; for example, 2 becomes 3.
     */
    public TextOrStateRenderer(int changedFlags, int index, Object target) {
        this.index = index;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0: {
                ShippingNotificationState state = (ShippingNotificationState) this.target;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShipmentFormScreens.InfoCard(state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.target;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EnrollmentScreenKt.ShowInfoText(text, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
