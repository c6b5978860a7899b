/*
 * Confirm callback for removing a saved card. It reads the card's origin and the configuration
 * from the user state, picks a payment-service id for that origin, and sends the saved card to
 * handlePaymentOperation with the DELETE operation. It then sets the deleting state to true, hides
 * the dialog and records the remove-confirmation analytics event. For origin 7 it also launches a
 * card-event coroutine before any of this, without waiting for it.
 */
package app.payment.card;

import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;
import app.ui.text.CardOperation;

import com.galberio.mobile.android.configuration.CPCDeliveryConfig;
import com.galberio.mobile.android.configuration.CPCPickupConfig;
import com.galberio.mobile.android.configuration.CPCShippingConfig;
import com.galberio.mobile.android.configuration.ConfigurationResponse;
import com.galberio.mobile.android.configuration.WelviNixConfiguration;
import com.galberio.mobile.android.configuration.PickupsConfiguration;
import com.galberio.mobile.android.configuration.ShippingConfiguration;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModelKt;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import io.AnalyticsEvent;
import io.ManagePaymentTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteCardAction implements Function0 {
    /**
     * Set to true only after the delete request has been handed off.
     */
    public final MutableState $deleting;
    public final AddEditCardUserEvent $eventHolder;
    public final MutableState $showDialog;
    /**
     * Its value is cast to SavedCardModel when invoke runs, not at construction, so it must hold
     * that type by the time the user confirms.
     */
    public final MutableState $savedCard;
    public final CoroutineScope $scope;
    public final UserDataPreference $userDataPreference;
    public final AddEditCardUserState $userState;

    public DeleteCardAction(AddEditCardUserState addEditCardUserState, CoroutineScope launchScope, AddEditCardUserEvent addEditCardUserEvent, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, UserDataPreference userDataPreference) {
        this.$userState = addEditCardUserState;
        this.$scope = launchScope;
        this.$eventHolder = addEditCardUserEvent;
        this.$savedCard = mutableState2;
        this.$deleting = mutableState22;
        this.$showDialog = mutableState23;
        this.$userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String cpcMobileDefault;
        AddEditCardUserState addEditCardUserState = this.$userState;
        final CoroutineScope launchScope = this.$scope;
        final AddEditCardUserEvent addEditCardUserEvent = this.$eventHolder;
        int i = addEditCardUserState.addCardFrom;
        ConfigurationResponse configurationResponse = addEditCardUserState.configuration;
        // Origin 7 triggers an extra coroutine in the given scope. It is launched and not awaited,
        // so it can finish after the delete call below.
        if (i == 7) {
            CoroutineLauncher.launch(launchScope, null, null, new CardEventCoroutine(addEditCardUserEvent), 3);
        }
        // Fallback for when the configuration, or its mobile default, is missing.
        str = "LHhcaZ4MXpab4wIP";
        if (configurationResponse == null || (cpcMobileDefault = configurationResponse.getCpcMobileDefault()) == null) {
            cpcMobileDefault = "LHhcaZ4MXpab4wIP";
        }
        // Origins other than 1, 2 and 6 keep the built-in id instead of the configured default
        int i2 = addEditCardUserState.addCardFrom;
        // Each origin branch walks a chain of nullable configuration objects, and a null anywhere
        // in that chain falls back to the mobile default, not to the built-in id. Example: origin
        // 2 with a shipping config but no Android id uses cpcMobileDefault.
        if (i2 != 1) {
            if (i2 == 2) {
                ShippingConfiguration shipping;
                CPCShippingConfig cpcShippingConfig;
                if (configurationResponse == null || (shipping = configurationResponse.getShipping()) == null || (cpcShippingConfig = shipping.getCpcShippingConfig()) == null || (str = cpcShippingConfig.getCpcShippingAndroid()) == null) {
                    str = cpcMobileDefault;
                }
            } else if (i2 == 6) {
                PickupsConfiguration pickups;
                CPCPickupConfig pickUpConfig;
                if (configurationResponse == null || (pickups = configurationResponse.getPickups()) == null || (pickUpConfig = pickups.getPickUpConfig()) == null || (str = pickUpConfig.getCpcPickupAndroid()) == null) {
                    str = cpcMobileDefault;
                }
            }
        } else {
            // Origin 1 takes its id from the delivery config's Android value.
            WelviNixConfiguration welviNix;
            CPCDeliveryConfig cpcDeliveryConfig;
            if (configurationResponse == null || (welviNix = configurationResponse.getWelviNix()) == null || (cpcDeliveryConfig = welviNix.getCpcDeliveryConfig()) == null || (str = cpcDeliveryConfig.getCpcDcoAndroid()) == null) {
                str = cpcMobileDefault;
            }
        }
        // The request is sent before any UI state changes, so the deleting flag and the hidden
        // dialog always follow a delete that has already been sent.
        addEditCardUserEvent.handlePaymentOperation.invoke(str, SavedCardModelKt.toCpcPayment((SavedCardModel) this.$savedCard.getValue()), CardOperation.DELETE);
        MutableState mutableState2 = this.$deleting;
        mutableState2.setValue(Boolean.TRUE);
        this.$showDialog.setValue(Boolean.FALSE);
        // Recorded after the request is sent; the matching cancel event comes from
        // DialogButtonAction when the prompt is dismissed instead.
        ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_10_MANAGE_PAYMENT_OPTION_REMOVE_CARD_PROMPT_REMOVE, this.$userDataPreference, 2);
        return Unit.INSTANCE;
    }
}
