/*
 * Adapts a one-argument Boolean callback into a call on a FieldCallback, which receives a fixed
 * alert id instead of the Boolean.
 */
package app.alerts;

import app.address.FieldCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeliveryAlertCallback implements Function1 {
    public final FieldCallback callback;
    public final int alertId;

    public DeliveryAlertCallback(FieldCallback callback, int alertId) {
        this.callback = callback;
        this.alertId = alertId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checkedObject) {
        ((Boolean) checkedObject).getClass();
        // Checked and unchecked both forward this same boxed id; the Boolean value itself is never
        // read.
        Integer boxedAlertId = alertId;
        this.callback.invoke(boxedAlertId);
        return Unit.INSTANCE;
    }
}
