/*
 * Forwards a status item checkbox change to the shared notification state, pairing the new checked
 * value with the item index fixed at construction, so each instance reports only for the index it
 * was built with.
 */
package app.shipping;

import app.additionaloptions.ShippingNotificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleCallback implements Function1 {
    public final ShippingNotificationState state;

    public final int index;

    public BooleanToggleCallback(ShippingNotificationState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        checked.booleanValue();
        this.state.getOnStatusItemCheckboxChange().invoke(checked, this.index);
        return (Object) Unit.INSTANCE;
    }
}
