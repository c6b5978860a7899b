/*
 * Composable callback that redraws the payment navigation block. It uses a held id, MutableState,
 * navigation controller and checkout state, together with the stored changed flags and the
 * Composer cast from the first argument.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.checkout3.CheckoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBlockLambda implements Function2 {
    public final int id;
    public final NavHostController navigator;
    public final MutableState state;
    public final CheckoutState model;
    public final int changedFlags;

    /**
     * The parameters arrive as state then navigator, but the fields are assigned navigator first.
     * invoke passes them on in the order id, state, navigator, model.
     */
    public ContentBlockLambda(int id, MutableState state, NavHostController navigator, CheckoutState model, int changedFlags) {
        this.id = id;
        this.navigator = navigator;
        this.state = state;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 1 is forced on before updateChangedFlags; for example, stored flags 8 become 9. The
        // second invoke argument is ignored.
        PaymentCheckoutScreenKt.PaymentNavigation(this.id, this.state, this.navigator, this.model, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
