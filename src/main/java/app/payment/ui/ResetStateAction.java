/*
 * Sets the captured Boolean state to false, then navigates to change delivery through
 * ChangeDeliveryScreens with the stored flags and navigator.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int changedFlags;
    public final NavHostController navigator;

    /**
     * changedFlags comes first in the constructor, unlike the field order, so callers must pass
     * arguments in this order.
     */
    public ResetStateAction(int changedFlags, MutableState state, NavHostController navigator) {
        this.state = state;
        this.changedFlags = changedFlags;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        ChangeDeliveryScreens.NavigateToChangeDelivery(changedFlags, navigator);
        return Unit.INSTANCE;
    }
}
