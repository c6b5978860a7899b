/*
 * Menu or item action whose behaviour is fixed by the constructor that built it: the
 * (MutableState, Function1) form sets variant 1, and the (Function1, CapabilityMatchResult) form
 * sets variant 0. Variant 0 passes the stored result to the callback; variant 1 sets the state to
 * false and then sends MENU_REMOVE_PAYMENT_CARD to the callback.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import app.support.MenuAction;

import capability.CapabilityMatchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuActionThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object target;

    public MenuActionThunk(MutableState menuState, Function1 function1) {
        this.variant = 1;
        this.target = menuState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CapabilityMatchResult capabilityMatchResult = (CapabilityMatchResult) this.target;
                this.callback.invoke(capabilityMatchResult);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                this.callback.invoke(MenuAction.MENU_REMOVE_PAYMENT_CARD);
                return Unit.INSTANCE;
        }
    }

    public MenuActionThunk(Function1 function1, CapabilityMatchResult capabilityMatchResult) {
        this.variant = 0;
        this.callback = function1;
        this.target = capabilityMatchResult;
    }
}
