/*
 * Reruns PaymentContent with fourteen captured values: the view model, modifier, navigator, style
 * id, title, Boolean state, subtitle, five callbacks and two masks. The Composer comes from
 * invoke's first argument, and a fresh changed mask is computed on each call.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class PaymentScreenLambda implements kotlin.jvm.functions.Function2 {
    public final app.checkout3.CheckoutState viewModel;
    public final androidx.compose.ui.Modifier modifier;
    public final NavHostController navigator;
    public final int styleId;
    public final String title;
    /**
     * The MutableState object is passed rather than its value, so PaymentContent sees and can
     * change the same state the caller holds.
     */
    public final MutableState state;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final int changedFlags;
    /**
     * Passed through untouched as PaymentContent's last argument; unlike changedFlags it gets no
     * bit 0.
     */
    public final int defaultFlags;

    public PaymentScreenLambda(app.checkout3.CheckoutState viewModel, androidx.compose.ui.Modifier modifier, NavHostController navigator, int styleId, String title, MutableState state, String subtitle, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onRetry, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.navigator = navigator;
        this.styleId = styleId;
        this.title = title;
        this.state = state;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The five Function0 callbacks share one type, so the order onBack, onEdit, onSave,
        // onCancel, onRetry must match PaymentContent's parameters; a swap compiles but wires the
        // wrong action.
        PaymentCheckoutScreenKt.PaymentContent(viewModel, modifier, navigator, styleId, title, state, subtitle, onBack, onEdit, onSave, onCancel, onRetry, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
