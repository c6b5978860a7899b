/*
 * Runs one of two click actions by kind: kind 0 passes a FocusRequester to E_2.b, and any other
 * kind calls onCountryChanged on an AddressEditViewModel with an empty string. Both return
 * Kotlin's Unit.
 */
package app.claims.holddate;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction5 implements Function0 {

    public final Object target;

    public final int kind;

    public ClickAction5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // target must be a FocusRequester here, or the cast throws ClassCastException.
                E_2.b((FocusRequester) this.target);
                return Unit.INSTANCE;
            }
            default: {
                ((AddressEditViewModel) this.target).onCountryChanged("");
                return Unit.INSTANCE;
            }
        }
    }
}
