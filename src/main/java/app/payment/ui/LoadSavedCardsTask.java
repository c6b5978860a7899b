/*
 * Turns the card-type entries of a payment-method response into a JSON list of saved cards and
 * sends it on one of two paths. Action code 6 sends the list as an event; any other code navigates
 * to the saved-cards destination with the JSON, the code and the payment type. All failures are
 * caught and printed, so the caller always gets Unit.
 */
package app.payment.ui;

import androidx.navigation.NavHostController;
import android.content.Context;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.payment.checkout.model.Payment;
import com.galberio.mobile.android.payment.checkout.model.PaymentKt;

import app.payment.RnEventSender;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadSavedCardsTask implements Function0 {
    public final GetPaymentMethodResponse paymentMethodResponse;
    public final int actionCode;
    public final NavHostController navigator;
    public final String paymentType;
    public final Context context;

    public LoadSavedCardsTask(GetPaymentMethodResponse paymentMethodResponse, int actionCode, NavHostController navigator, String paymentType, Context context) {
        this.paymentMethodResponse = paymentMethodResponse;
        this.actionCode = actionCode;
        this.navigator = navigator;
        this.paymentType = paymentType;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        NavHostController navigator = this.navigator;
        String paymentType = this.paymentType;
        Context context = this.context;
        try {
            // Stays empty when the response or its payment list is null. Jackson then serializes
            // it as an empty JSON array, so both paths still proceed.
            ArrayList savedCardList = new ArrayList();
            GetPaymentMethodResponse response = this.paymentMethodResponse;
            if(response != null) {
                List<Payment> payments = response.getPayments();
                if(payments != null) {
                    ArrayList mappedResults = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(payments, 10));
                    for (Payment payment : payments) {
                        // Only payments whose type equals "Card" are converted. For example,
                        // payments typed Card, PayPal and Card yield two saved cards.
                        if(StringUtils.isEqual(payment.getType(), "Card")) {
                            savedCardList.add(PaymentKt.toSavedCardWithBilling(payment));
                        }
                        mappedResults.add(Unit.INSTANCE);
                    }
                }
            }

            // Serialization may throw, which jumps straight to the catch block, so neither the
            // event nor the navigation happens.
            String savedCardsJson = ExtensionsKt.jacksonObjectMapper().writeValueAsString(savedCardList);
            int i = this.actionCode;
            // Action 6 sends the card list as an event; any other action opens the saved cards screen.
            if (i == 6) {
                // When the JSON is null, action 6 sends nothing and quietly returns.
                if (savedCardsJson != null) {
                    RnEventSender.sendToReactNative(context, "MANAGE_PAYMENT_OPTIONS", kotlin.collections.MapsKt.mapOf(
                            new Pair("actionType", "LAUNCH_UI_CHANGE_SELECT_CARD"),
                            new Pair("cardsList", savedCardsJson)
                    ));
                }
                return Unit.INSTANCE;
            } else {
                // The whole card list travels inside the destination as a JSON string, together
                // with the action code and the payment type.
                navigator.navigate(new Destination.SavedCards(savedCardsJson, i, paymentType));
                return Unit.INSTANCE;
            }
        } catch (Exception e) {
            // Any exception from mapping, serialization, event sending or navigation is only
            // printed. The user sees no screen change and no error.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
