/*
 * Lets showLoginToggle re-run with only a Composer, merging the caller's changed flags into each
 * re-run; the Integer second argument is unboxed and ignored.
 */
package app.shipping3;

import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginComposablesKt.showLoginToggle, capturing the toggle state and both
 * view-model references so it can re-run with the same arguments.
 */
public final class StateHolderComposable implements Function2 {
    public final MutableState state;
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayInitialUserState otherViewModel;
    public final int changedFlags;

    public StateHolderComposable(MutableState state, ReviewAndPayInitialUserState viewModel, ReviewAndPayInitialUserState otherViewModel, int changedFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.otherViewModel = otherViewModel;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        // Bit 0 is ORed onto the stored flags; stored flags 2 reach updateChangedFlags as 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and flags follow the state and the two view models, in that order.
        LoginComposablesKt.showLoginToggle(this.state, this.viewModel, this.otherViewModel, value, flags);
        return Unit.INSTANCE;
    }
}
