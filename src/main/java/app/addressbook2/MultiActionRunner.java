/*
 * Runs one of four no-argument actions on a single captured target, chosen by kind, and returns
 * Unit. Kind 0 sets a MutableState to true, kind 1 calls D1 on the target, kind 2 invokes a
 * Function0, and every other kind resets a PhoneAlertViewModel's phone number and reloads it.
 */
package app.addressbook2;

import androidx.compose.foundation.t0_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flags.PhoneAlertViewModel;

public final class MultiActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target is cast inside each branch, so a kind paired with the wrong target type
        // throws ClassCastException only when invoked.
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((t0_2) this.target).D1();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                PhoneAlertViewModel phoneAlertViewModel = (PhoneAlertViewModel) this.target;
                // The number is set to empty with false first, then loadPhoneNumber runs, in that
                // order.
                phoneAlertViewModel.updatePhoneNumber("", false);
                phoneAlertViewModel.loadPhoneNumber();
                return Unit.INSTANCE;
        }
    }
}
