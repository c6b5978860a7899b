/*
 * Reruns SelectedPaymentMethod with the captured view model, style id, expanded and selected
 * states, navigator, title, confirm callback and enabled flag.
 */
package app.payment.ui;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SelectionFieldLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    public final int styleId;
    /**
     * A read-only State holder is passed rather than its value, so each rerun reads the latest
     * expanded value; the same holds for selectedState.
     */
    public final State expandedState;
    public final NavHostController navigator;
    public final String title;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final State selectedState;
    public final boolean enabled;
    public final int changedFlags;

    public SelectionFieldLambda(app.checkout3.CheckoutState viewModel, int styleId, State expandedState, NavHostController navigator, String title, kotlin.jvm.functions.Function0 onConfirm, State selectedState, boolean enabled, int changedFlags) {
        this.viewModel = viewModel;
        this.styleId = styleId;
        this.expandedState = expandedState;
        this.navigator = navigator;
        this.title = title;
        this.onConfirm = onConfirm;
        this.selectedState = selectedState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Only the first argument is read, as the Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // A stored changedFlags of 4 becomes 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // expandedState and selectedState share a type, so their argument order matters; swapping
        // them would still compile.
        PaymentCheckoutScreenKt.SelectedPaymentMethod(viewModel, styleId, expandedState, navigator, title, onConfirm, selectedState, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
