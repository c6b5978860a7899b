/*
 * Runs one of three zero-argument actions chosen by id, each acting on the single captured target.
 */
package app.address;

import androidx.compose.foundation.t0_2;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.address2.AddressState;
import app.geometry.FocusEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingAction implements Function0 {
    public final int id;
    public final Object target;

    /**
     * The constructor takes the target before the id, the opposite of the field order.
     */
    public SwitchingAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((AddressState) this.target).onLastNameEntered.invoke("");
                return Unit.INSTANCE;
            case 1:
                // Reads the layout coordinates held by the target. A null value leads to the
                // fallback below instead of a call on the coordinates.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((t0_2) this.target).n.getValue();
                // fallback packed position when no coordinates are available
                return new FocusEvent(layoutCoordinates != null ? layoutCoordinates.l0(0L) : 9205357640488583168L);
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
