/*
 * Click handler that turns the held payment-method response into a card-list JSON string and
 * stores the chosen date in the current back-stack entry's saved state. It then either sends the
 * card list to React Native or navigates to the saved-cards destination. The action type picks the
 * route: 6 goes to React Native, and any other value navigates. Any exception in these steps is
 * printed and swallowed, so invoke returns Unit either way.
 */
package app.payment.ui;

import androidx.lifecycle.SavedStateHandle;
import android.content.Context;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;

import app.compose.slots.PaymentCardUtilsKt;
import app.payment.RnEventSender;

import kotlin.collections.MapsKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SavedCardsSelectLambda implements Function0 {
    public final GetPaymentMethodResponse paymentMethods;
    public final NavHostController navigator;
    public final String date;
    public final int actionType;
    public final String selectedCards;
    public final Context context;

    public SavedCardsSelectLambda(GetPaymentMethodResponse paymentMethods, NavHostController navigator, String date, int actionType, String selectedCards, Context context) {
        this.paymentMethods = paymentMethods;
        this.navigator = navigator;
        this.date = date;
        this.actionType = actionType;
        this.selectedCards = selectedCards;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GetPaymentMethodResponse paymentMethods = this.paymentMethods;
        NavHostController navigator = this.navigator;
        String date = this.date;
        int actionType = this.actionType;
        String selectedCards = this.selectedCards;
        Context context = this.context;

        try {
            // This may be null. In that case the React Native route sends nothing, while the
            // navigation route still passes null to Destination.SavedCards.
            String cardPaymentsJson = PaymentCardUtilsKt.getCardPaymentsJson(paymentMethods);
            NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
            // With no current entry, or no saved-state handle, the date is not stored, but the
            // routing below still runs.
            if (entry != null) {
                SavedStateHandle handle = entry.getSavedStateHandle();
                if (handle != null) {
                    // This is written on the entry that is current before navigate runs, under the
                    // key selectedDate.
                    handle.set("selectedDate", date);
                }
            }
            // Example: actionType 6 with a non-null JSON sends MANAGE_PAYMENT_OPTIONS with
            // actionType LAUNCH_UI_CHANGE_SELECT_CARD and the list as cardsList. actionType 6 with
            // a null JSON does nothing more.
            if (actionType == 6) {
                if (cardPaymentsJson != null) {
                    RnEventSender.sendToReactNative(context, "MANAGE_PAYMENT_OPTIONS", MapsKt.mapOf(new Pair("actionType", "LAUNCH_UI_CHANGE_SELECT_CARD"), new Pair("cardsList", cardPaymentsJson)));
                }
            } else {
                // actionType and selectedCards go to the destination; the date reaches it only
                // through the saved state set above.
                navigator.navigate(new Destination.SavedCards(cardPaymentsJson, actionType, selectedCards));
            }
        } catch (Exception e) {
            // Failures in building the JSON, navigating or sending are only printed; nothing is
            // rethrown to the caller.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
