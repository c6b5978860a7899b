/*
 * Composable callback that redraws the payment section. It uses a held checkout state, initial
 * user state, event and action callback, plus two changed bitmasks and the Composer cast from the
 * first argument.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.CheckoutState;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelActionLambda implements Function2 {
    public final CheckoutState model;
    public final ReviewAndPayInitialUserState zoneState;
    public final ReviewAndPayEvent zoneInfo;
    public final Function0 onAction;
    public final int changedFlags;
    /**
     * Passed to PaymentSection exactly as given as its last argument, unlike changedFlags.
     */
    public final int changedFlagsSecond;

    public ModelActionLambda(CheckoutState model, ReviewAndPayInitialUserState zoneState, ReviewAndPayEvent zoneInfo, Function0 onAction, int changedFlags, int changedFlagsSecond) {
        this.model = model;
        this.zoneState = zoneState;
        this.zoneInfo = zoneInfo;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first bitmask is OR-ed with 1 and run through updateChangedFlags; for example,
        // changedFlags 2 becomes 3, while changedFlagsSecond 2 stays 2.
        GooglePayButtonKtKt.PaymentSection(this.model, this.zoneState, this.zoneInfo, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlagsSecond);
        return Unit.INSTANCE;
    }
}
