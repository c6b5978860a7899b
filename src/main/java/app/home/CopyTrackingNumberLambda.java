/*
 * Handles the copy-tracking-number menu item. It closes the menu by writing false to the menu
 * state, then reports the tracking number together with MENU_COPY_TRACKING_NO to the menu action
 * callback.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import app.support.MenuAction;

public final class CopyTrackingNumberLambda implements Function0 {
    public final String trackingNumber;
    public final Function2 onMenuAction;
    public final MutableState menuState;

    public CopyTrackingNumberLambda(MutableState mutableState, Function2 onMenuAction, String trackingNumber) {
        this.menuState = mutableState;
        this.onMenuAction = onMenuAction;
        this.trackingNumber = trackingNumber;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The menu is closed first, so the state is already false when the callback runs.
        this.menuState.setValue(false);
        this.onMenuAction.invoke(this.trackingNumber, MenuAction.MENU_COPY_TRACKING_NO);
        return Unit.INSTANCE;
    }
}
