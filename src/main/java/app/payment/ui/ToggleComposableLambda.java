/*
 * Replays one PaymentMethodSectionKt.PayPalAccountSection call with the captured checkout state,
 * checked flag and toggle callback.
 */
package app.payment.ui;

import app.checkout3.CheckoutState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableLambda implements Function2 {
    public final CheckoutState uiModel;
    public final boolean isChecked;
    public final Function0 onToggle;
    public final int flags;
    public final int changedFlags;

    public ToggleComposableLambda(CheckoutState uiModel, boolean isChecked, Function0 onToggle, int flags, int changedFlags) {
        this.uiModel = uiModel;
        this.isChecked = isChecked;
        this.onToggle = onToggle;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The roles are reversed from the field names. flags is the value that has 1 OR-ed in and
        // goes through updateChangedFlags, while changedFlags is passed raw as the last argument.
        PaymentMethodSectionKt.PayPalAccountSection(this.uiModel, this.isChecked, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
