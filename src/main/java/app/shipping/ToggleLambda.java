/*
 * Click action for one shipping status row. It reports the inverted checked state of the captured
 * item, together with the item's index, to the shared notification state.
 */
package app.shipping;

import app.additionaloptions.ShippingNotificationState;
import shipping.ShippingStatusItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
    public final ShippingNotificationState state;

    /**
     * Read at click time, so the item's isChecked value at that moment decides the result; for
     * example, a checked item yields false.
     */
    public final ShippingStatusItem item;

    public final int index;

    public ToggleLambda(ShippingNotificationState state, ShippingStatusItem data, int index) {
        this.state = state;
        this.item = data;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Reports the opposite of the item's current checked state.
        this.state.getOnStatusItemCheckboxChange().invoke(!ToggleLambda.this.item.isChecked(), this.index);
        return (Object) Unit.INSTANCE;
    }
}
