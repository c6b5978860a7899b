/*
 * Click handler for removing a card. It raises a shared Boolean state, then sends the
 * manage-payment remove-card event with the user data.
 */
package app.payment.card;

import androidx.compose.runtime.MutableState;

import io.AnalyticsEvent;
import io.ManagePaymentTracker;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveCardClick implements Function0 {
    public final MutableState $removeFlag;
    public final UserDataPreference $userData;

    public RemoveCardClick(MutableState mutableState2, UserDataPreference userDataPreference) {
        this.$removeFlag = mutableState2;
        this.$userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // The flag is set before tracking, so the state change stands even if the tracking call
        // throws.
        this.$removeFlag.setValue(Boolean.TRUE);
        ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_9_MANAGE_PAYMENT_OPTION_REMOVE_CARD, this.$userData, 2);
        return Unit.INSTANCE;
    }
}
