/*
 * Composable callback that redraws the payment method card. It holds everything paymentMethodCard
 * needs: the navigation controller, a Compose State, the payment-method response, the store
 * response state, the user preference, two int values and two strings. Each invoke replays these,
 * in constructor order, with the Composer cast from the first argument and two changed bitmasks.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;

import app.checkout3.PaymentStoreResponseState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentOptionsLambda implements Function2 {
    public final NavHostController navigator;
    /**
     * A Compose State, passed as paymentMethodCard's second argument.
     */
    public final State modifier;
    public final GetPaymentMethodResponse paymentMethods;
    public final PaymentStoreResponseState action;
    public final UserDataPreference userPreference;
    /**
     * Passed unchanged between userPreference and title; it is not mixed into the changed flags.
     */
    public final int flags;
    public final String title;
    /**
     * Passed unchanged between title and subtitle; it is not mixed into the changed flags.
     */
    public final int flagsSecond;
    public final String subtitle;
    public final int changedFlags;
    /**
     * Passed exactly as given as the call's final argument.
     */
    public final int changedFlagsSecond;

    public PaymentOptionsLambda(NavHostController navigator, State modifier, GetPaymentMethodResponse paymentMethods, PaymentStoreResponseState action, UserDataPreference userPreference, int flags, String title, int flagsSecond, String subtitle, int changedFlags, int changedFlagsSecond) {
        this.navigator = navigator;
        this.modifier = modifier;
        this.paymentMethods = paymentMethods;
        this.action = action;
        this.userPreference = userPreference;
        this.flags = flags;
        this.title = title;
        this.flagsSecond = flagsSecond;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.changedFlagsSecond = changedFlagsSecond;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only changedFlags is OR-ed with 1 and run through updateChangedFlags; for example, 0
        // becomes 1. flags, flagsSecond and changedFlagsSecond go through untouched.
        PaymentCardComposables.paymentMethodCard(this.navigator, this.modifier, this.paymentMethods, this.action, this.userPreference, this.flags, this.title, this.flagsSecond, this.subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.changedFlagsSecond);
        return Unit.INSTANCE;
    }
}
