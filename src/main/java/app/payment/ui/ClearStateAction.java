/*
 * Sets the captured Boolean state to false, then asks ChangeDeliveryScreens to navigate to change
 * delivery with the stored flags and navigator.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ClearStateAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int changedFlags;
    public final NavHostController navigator;

    /**
     * The constructor takes changedFlags first, unlike the field order, so callers must pass
     * arguments in this order.
     */
    public ClearStateAction(int changedFlags, MutableState state, NavHostController navigator) {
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
