/*
 * Records a plan choice. It stores the chosen index in a MutableState and sends the matching
 * account type to the address state's plan-details setter.
 */
package app.ui2;

import app.address2.AddressState;

import account.AccountType;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectPlanAction implements Function0 {
    public final int index;
    public final AddressState addressState;
    public final MutableState selection;

    public SelectPlanAction(int i, AddressState addressState, MutableState mutableState) {
        this.index = i;
        this.addressState = addressState;
        this.selection = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AccountType accountType;
        MutableState mutableState = this.selection;
        int i = this.index;
        // The selection is updated before the setter runs, so the UI state already shows the new
        // index when the plan details change.
        mutableState.setValue(Integer.valueOf(i));
        Function1<AccountType, Unit> setPlanDetails = this.addressState.getSetPlanDetails();
        // Only index 1 maps to BASIC. Every other value, such as 0, 2 or -1, maps to PREMIUM.
        if (i == 1) {
            accountType = AccountType.BASIC;
        } else {
            accountType = AccountType.PREMIUM;
        }
        setPlanDetails.invoke(accountType);
        return Unit.INSTANCE;
    }
}
