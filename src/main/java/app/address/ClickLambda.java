/*
 * Function0 that by kind runs a callback (0), passes a FocusRequester to E_2.b (1), or for any
 * other kind wraps the checkout state's card flags in a new Compose MutableState.
 */
package app.address;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import app.checkout3.CheckoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class ClickLambda implements Function0 {
    public final int kind;
    public final Object target;
    public ClickLambda(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                E_2.b((FocusRequester)this.target);
                return Unit.INSTANCE;
            default:
                // Structural equality means that setting an equal value later does not count as a
                // change.
                return SnapshotStateKt.mutableStateOf( ((CheckoutState)this.target).getCardFlags() , SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
