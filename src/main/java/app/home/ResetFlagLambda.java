/*
 * Performs one of two resets chosen by kind. Kind 0 writes false into a MutableState, and any
 * other kind passes an empty string to ShipToViewModel.onContactEntered.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.shipping.ui.ShipToViewModel;
import androidx.compose.runtime.MutableState;

public final class ResetFlagLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target must have the type its kind expects, or invoke throws ClassCastException.
     */
    public ResetFlagLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((ShipToViewModel) this.target).onContactEntered("");
                return Unit.INSTANCE;
        }
    }
}
