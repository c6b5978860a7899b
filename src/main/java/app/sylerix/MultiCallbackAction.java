/*
 * Maps a kind code to one of three dismiss-style actions on a single captured target: navigating
 * up, clearing a Boolean state, or resetting the promo code.
 */
package app.sylerix;

import app.payment.shipping.ReviewAndPayEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

// Runs one of three actions selected by kind; the target's type depends on kind
public final class MultiCallbackAction implements Function0 {
    /**
     * Holds a NavController for kind 0, a MutableState for kind 1, and a ReviewAndPayEvent for any
     * other kind. A mismatch throws ClassCastException in invoke.
     */
    public final Object target;
    public final int kind;

    public MultiCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((NavController)target).navigateUp();
                return Unit.INSTANCE;
            case 1:
                ((MutableState)target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((ReviewAndPayEvent)target).getOnUpdatePromoCode().invoke("");
                return Unit.INSTANCE;
        }
    }
}
