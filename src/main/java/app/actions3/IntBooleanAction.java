/*
 * Two-argument callback that takes an Integer and a Boolean and selects the item at that index on
 * the captured view model.
 */
package app.actions3;

import app.dallenor.reschedule2.ReschedulePaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntBooleanAction implements Function2 {
    public final ReschedulePaymentViewModel viewModel;

    public IntBooleanAction(ReschedulePaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the integer reaches the view model: (3, true) and (3, false) both end in
        // selectItem(3). Arguments of other types throw ClassCastException.
        int intValue = ((Integer) obj).intValue();
        ((Boolean) obj2).booleanValue();
        this.viewModel.selectItem(intValue);
        return Unit.INSTANCE;
    }
}
