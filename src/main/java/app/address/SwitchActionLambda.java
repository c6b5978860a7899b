/*
 * Function0 that, for kind 0, runs the address state's last-name IME action and, for any other
 * kind, pops the navigation back stack, dropping popBackStack's boolean; both return Unit.
 */
package app.address;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class SwitchActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchActionLambda(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: ((AddressState)this.target).getOnLastNameImeActionClick().invoke(); return Unit.INSTANCE;
            default: ((NavHostController)this.target).popBackStack(); return Unit.INSTANCE;
        }
    }
}
