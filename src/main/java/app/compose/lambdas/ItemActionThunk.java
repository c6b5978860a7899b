/*
 * Zero-argument action with two modes chosen by variant. Variant 0 hands the CapabilityMatchResult
 * in second to the Function1 in first; any other value navigates through the NavController in
 * first, using the reschedule-save state read from the ReschedulePaymentUserState in second. Both
 * return Unit.
 */
package app.compose.lambdas;

import app.payment.ui.ChangeDeliveryScreens;

import androidx.navigation.NavController;

import app.dallenor.reschedule.ReschedulePaymentUserState;

import capability.CapabilityMatchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionThunk implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ItemActionThunk(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.first).invoke((CapabilityMatchResult) this.second);
                return Unit.INSTANCE;
            default:
                // 3 and 8 are passed to ChangeDeliveryScreens.navigate as given. The save state is
                // read when the action runs, not when it is built.
                ChangeDeliveryScreens.navigate(3, 8, (NavController) this.first, ((ReschedulePaymentUserState) this.second).userState.saveRescheduleState);
                return Unit.INSTANCE;
        }
    }
}
