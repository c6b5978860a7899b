/*
 * Two actions chosen by kind: 0 calls the onClick function of a NotificationReminderConfig, and
 * any other kind clears the AddressBookViewModel's selected item by setting it to null.
 */
package app.preferences.ui;

import addressbook.AddressBookViewModel;

import enrollment.NotificationReminderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionLambda implements Function0 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object target;

    public ResetActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NotificationReminderConfig) this.target).onClick.invoke();
                return Unit.INSTANCE;
            default:
                ((AddressBookViewModel) this.target).selectedItem.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
