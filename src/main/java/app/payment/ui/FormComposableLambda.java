/*
 * Replays one PaymentCheckoutScreenKt.PaymentAmountSection call with its captured checkout state,
 * navigator, two mutable states, message and two callbacks. The mutable states are shared with the
 * caller, so changes made inside the section remain visible outside it.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.checkout3.CheckoutState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormComposableLambda implements Function2 {
    public final CheckoutState uiModel;
    public final NavHostController navigator;
    public final MutableState stateHolder;
    public final MutableState errorState;
    public final String message;
    public final Function0 onClick;
    public final Function0 onDismiss;
    /**
     * Passed to PaymentAmountSection unchanged, ahead of the Composer.
     */
    public final int flags;
    /**
     * Unlike flags, this value has 1 OR-ed in and goes through updateChangedFlags before each
     * call, so the section is forced to redraw.
     */
    public final int changedFlags;

    public FormComposableLambda(CheckoutState uiModel, NavHostController navigator, MutableState stateHolder, MutableState errorState, String message, Function0 onClick, Function0 onDismiss, int flags, int changedFlags) {
        this.uiModel = uiModel;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.errorState = errorState;
        this.message = message;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PaymentCheckoutScreenKt.PaymentAmountSection(this.uiModel, this.navigator, this.stateHolder, this.errorState, this.message, this.onClick, this.onDismiss, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
