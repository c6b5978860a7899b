/*
 * Adapts three unrelated one-argument callbacks into one Function1. The variant passed to the
 * constructor picks the behaviour, and the shared receiver is cast to the type that branch needs;
 * every branch returns Unit.
 */
package app.payment.card;

import androidx.compose.foundation.L_2;

import app.pickup2.PickUpLocationViewModel;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardCallback implements Function1 {
    // Selects which callback this instance runs
    public final int $variant;
    public final Object $receiver;

    public CardCallback(Object obj, int variant) {
        this.$variant = variant;
        this.$receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$variant) {
            // Variant 0: the argument must be an Integer, which is stored in the receiver
            // MutableState.
            case 0:
                ((MutableState) this.$receiver).setValue(Integer.valueOf(((Integer) obj).intValue()));
                return unit;
            case 1:
                L_2 node = (L_2) this.$receiver;
                Function0<Unit> function0 = node.w;
                // The receiver's w callback is optional, so a null value turns the call into a
                // no-op.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            // Any variant other than 0 or 1 treats the argument as a Boolean and writes it to the
            // view model's toggle state. A null argument throws when it is unboxed.
            default:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                ((PickUpLocationViewModel) this.$receiver).toggleState.setValue(bool);
                return unit;
        }
    }
}
