/*
 * Runs one of two Function0 actions on a single target, selected by kind. Kind 0 calls the user
 * event's onboarding-clearing callback; any other kind pops the navigation back stack.
 */
package app.ui2;

import addaddress.AddAddressUserEvent;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Object target;

    public DismissAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddAddressUserEvent) this.target).clearOnboardingDataOnLogout.invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
