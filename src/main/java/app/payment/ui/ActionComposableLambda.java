/*
 * Re-issues one CheckoutBottomBar call with its captured arguments whenever Compose invokes it
 * with a Composer. The six captured values are passed through unchanged, and the stored changed
 * flags are rebuilt on each invocation.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import app.checkout3.DeliveryCallbacks;
import app.checkout3.WelviNixCheckoutUserState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposableLambda implements Function2 {
    public final NavHostController navigator;
    public final WelviNixCheckoutUserState uiState;
    public final DeliveryCallbacks callbacks;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * Changed-flag bits from the original call. invoke ORs in 1 and runs the result through
     * updateChangedFlags instead of passing it raw, so the redraw is forced rather than skipped as
     * unchanged.
     */
    public final int changedFlags;

    public ActionComposableLambda(NavHostController navigator, WelviNixCheckoutUserState uiState, DeliveryCallbacks callbacks, Function0 onAction, Function0 onDismiss, Function0 onConfirm, int changedFlags) {
        this.navigator = navigator;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose passes the Composer as the first argument. The boxed Integer in the second
        // argument is only unboxed and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ChangeDeliveryScreens.CheckoutBottomBar(this.navigator, this.uiState, this.callbacks, this.onAction, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
