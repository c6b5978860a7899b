package app.payment.ui;

import kotlin.Unit;

/**
 * Same behaviour as ResetStateAction: set the state false, then navigate to change-delivery with
 * the captured flags.
 */
public final class ClearStateAction implements kotlin.jvm.functions.Function0 {
    public final compose.MutableState2 state;
    public final int changedFlags;
    public final navigation.NavController2 navigator;

    public ClearStateAction(int changedFlags, compose.MutableState2 state, navigation.NavController2 navigator) {
        this.state = state;
        this.changedFlags = changedFlags;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Cleared before navigating so the dialog is already hidden by the time the navigation
        // runs.
        state.setValue(Boolean.FALSE);
        ChangeDeliveryScreens.NavigateToChangeDelivery(changedFlags, navigator);
        return Unit.INSTANCE;
    }
}
