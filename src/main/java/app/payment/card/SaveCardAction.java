/*
 * Handles the save or continue action of the card form. It first asks submitCardDetails to
 * validate the current card; if that returns false, nothing else happens. On success it records
 * tracking, then routes by the captured mode. Some modes pass the card to handlePaymentOperation
 * as an ADD or EDIT with an app id. Some pop the back stack to a known screen, and mode 6 finishes
 * the host through NativeUiBridge. Finally, whatever the mode, the card is stored as NEW_CARD on
 * whichever back-stack entry is current at that point.
 */
package app.payment.card;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.ui.text.AddEditCardUserEvent;
import app.ui.text.CardOperation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import tracing.TraceContext;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.serialization.RouteSerializerKt;

import com.galberio.mobile.android.configuration.CPCShippingConfig;
import com.galberio.mobile.android.configuration.ConfigurationResponse;
import com.galberio.mobile.android.configuration.ShippingConfiguration;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.WelviNixDestination;
import com.galberio.mobile.android.navigation.destination.DalleNorDestination;
import com.galberio.mobile.android.navigation.destination.ProfileDestination;
import com.galberio.mobile.android.navigation.destination.ShipDestination;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModelKt;
import com.galberio.mobile.android.payment.checkout.model.Payment;

import app.forms.NativeUiBridge;
import android.content.Intent;

import androidx.compose.foundation.text.selection.RouteMessages;
import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SaveCardAction implements Function0 {
    /**
     * Selects the routing branch. Values 1 to 7 have branches; any other value skips straight to
     * the NEW_CARD write.
     */
    public final int $mode;
    public final AddEditCardUserEvent $callbacks;
    public final MutableState $cardState;
    /**
     * May be null; each read of it is null-guarded, and a null config leads to the literal app id
     * fallback.
     */
    public final ConfigurationResponse $config;
    public final Context $context;
    public final NavHostController $navController;
    public final CoroutineScope $scope;
    public final UserDataPreference $userData;

    public SaveCardAction(ConfigurationResponse configurationResponse, AddEditCardUserEvent addEditCardUserEvent, MutableState mutableState2, CoroutineScope coroutineScope, int mode, NavHostController navController2, Context context, UserDataPreference userDataPreference) {
        this.$config = configurationResponse;
        this.$callbacks = addEditCardUserEvent;
        this.$cardState = mutableState2;
        this.$scope = coroutineScope;
        this.$mode = mode;
        this.$navController = navController2;
        this.$context = context;
        this.$userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        ConfigurationResponse configurationResponse = this.$config;
        // Mobile default app id, read once. Modes 3, 4, 5 and 7 fall back to the literal id when
        // it is null.
        String cpcMobileDefault = configurationResponse != null ? configurationResponse.getCpcMobileDefault() : null;
        AddEditCardUserEvent addEditCardUserEvent = this.$callbacks;
        Function1 function1 = addEditCardUserEvent.submitCardDetails;
        // Payment callback that takes an app id, the payment built from the card and the
        // operation. Modes 2, 3, 4, 5 and 7 can call it.
        Function3<String, Payment, CardOperation, Unit> function3 = addEditCardUserEvent.handlePaymentOperation;
        State mutableState2 = this.$cardState;
        // On false, invoke returns Unit with no tracking, navigation or NEW_CARD write.
        if (((Boolean) function1.invoke(mutableState2.getValue())).booleanValue()) {
            CoroutineScope coroutineScope = this.$scope;
            UserDataPreference userDataPreference = this.$userData;
            // The continue tracker is launched on the captured scope before any routing.
            CoroutineLauncher.launch(coroutineScope, null, null, new NewCardContinueTracker(userDataPreference), 3);
            TraceContext traceContext = TraceContext.Companion.getInstance();
            // The trace context can be absent, in which case the trace event is skipped.
            if (traceContext != null) {
                traceContext.trackEvent("New Debit/Credit Card Added");
            }
            NavHostController navController2 = this.$navController;
            int mode = this.$mode;
            if (mode != 1) {
                // Literal app id used when configuration supplies none. Modes 2 and 7 start from
                // it and may overwrite it.
                String str = "YOUR_CPC_APP_ID";
                switch (mode) {
                    // Mode 2: a card marked for the profile is sent as an ADD. Otherwise the stack
                    // is popped back to the review-and-pay screen.
                    case 2:
                        SavedCardModel savedCardModel = (SavedCardModel) mutableState2.getValue();
                        boolean isSaveCardToProfile = savedCardModel.isSaveCardToProfile();
                        boolean isDefault = savedCardModel.isDefault();
                        if (isSaveCardToProfile) {
                            CoroutineLauncher.launch(coroutineScope, null, null, new SpmCheckBoxClickTrackerAlt(isDefault), 3);
                            ShippingConfiguration shipping;
                            CPCShippingConfig cpcShippingConfig;
                            String cpcShippingAndroid;
                            // Any null link in the shipping config chain keeps the literal; for
                            // example, a null getShipping leaves str unchanged. Mode 2 uses this
                            // Android shipping id rather than the mobile default.
                            if (configurationResponse != null && (shipping = configurationResponse.getShipping()) != null && (cpcShippingConfig = shipping.getCpcShippingConfig()) != null && (cpcShippingAndroid = cpcShippingConfig.getCpcShippingAndroid()) != null) {
                                str = cpcShippingAndroid;
                            }
                            function3.invoke(str, SavedCardModelKt.toCardPayment(savedCardModel), CardOperation.ADD);
                            break;
                        } else {
                            // inclusive is false, so ReviewAndPayScreen stays and becomes the
                            // entry that later receives NEW_CARD.
                            navController2.popBackStack(ShipDestination.ReviewAndPayScreen.INSTANCE, false);
                            break;
                        }
                    // Mode 3 has three outcomes. A card to save with id -1 is sent as an ADD. An
                    // unsaved card with id -1 pops to the reschedule screen and is passed as
                    // ONE_TIME_CARD. Any other combination, such as id 5, only pops to that
                    // screen.
                    case 3:
                        SavedCardModel savedCardModel2 = (SavedCardModel) mutableState2.getValue();
                        boolean isSaveCardToProfile2 = savedCardModel2.isSaveCardToProfile();
                        boolean isDefault2 = savedCardModel2.isDefault();
                        if (isSaveCardToProfile2 && ((SavedCardModel) mutableState2.getValue()).getId() == -1) {
                            CoroutineLauncher.launch(coroutineScope, null, null, new SpmCheckBoxClickTrackerSecondary(isDefault2), 3);
                            if (cpcMobileDefault == null) {
                                cpcMobileDefault = "YOUR_CPC_APP_ID";
                            }
                            function3.invoke(cpcMobileDefault, SavedCardModelKt.toCardPayment(savedCardModel2), CardOperation.ADD);
                            break;
                        } else if (!isSaveCardToProfile2 && ((SavedCardModel) mutableState2.getValue()).getId() == -1) {
                            // The reschedule route id is a hash of its serializer, the same key
                            // that popBackStack takes below.
                            int routeId = RouteSerializerKt.generateHashCode(DalleNorDestination.ReschedulePaymentScreen.Companion.serializer());
                            // A missing destination throws IllegalArgumentException before
                            // the pop, so the back stack is never left half changed.
                            if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId, true, null) == null) {
                                StringBuilder builder = new StringBuilder("Destination with route ");
                                String message = RouteMessages.buildRouteMessage(DalleNorDestination.ReschedulePaymentScreen.class, builder, " cannot be found in navigation graph ", navController2);
                                throw new IllegalArgumentException(message.toString());
                            }
                            // Pops down to, but not including, the reschedule entry, without
                            // saving the popped entries' state.
                            navController2.popBackStack(routeId, false, false);
                            // If the entry or its handle is null, no ONE_TIME_CARD is stored, but
                            // the NEW_CARD write after the switch is still tried.
                            NavBackStackEntry currentBackStackEntry = navController2.getCurrentBackStackEntry();
                            SavedStateHandle savedStateHandle;
                            if (currentBackStackEntry != null && (savedStateHandle = currentBackStackEntry.getSavedStateHandle()) != null) {
                                // The one-time card is stored on the entry just popped back to, so
                                // the reschedule screen can read it without a saved card record.
                                savedStateHandle.set("ONE_TIME_CARD", savedCardModel2);
                                break;
                            }
                        } else {
                            // Same lookup and pop as above, but no ONE_TIME_CARD is written.
                            int routeId = RouteSerializerKt.generateHashCode(DalleNorDestination.ReschedulePaymentScreen.Companion.serializer());
                            if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId, true, null) == null) {
                                StringBuilder builder = new StringBuilder("Destination with route ");
                                String message = RouteMessages.buildRouteMessage(DalleNorDestination.ReschedulePaymentScreen.class, builder, " cannot be found in navigation graph ", navController2);
                                throw new IllegalArgumentException(message.toString());
                            }
                            navController2.popBackStack(routeId, false, false);
                            break;
                        }
                        break;
                    case 4:
                        // Mode 4 picks the operation from the id. -2 edits through toCpcPayment,
                        // -1 adds through toCardPayment, and any other id makes no payment call,
                        // leaving only the NEW_CARD write.
                        int id = ((SavedCardModel) mutableState2.getValue()).getId();
                        if (id != -2) {
                            if (id == -1) {
                                if (cpcMobileDefault == null) {
                                    cpcMobileDefault = "YOUR_CPC_APP_ID";
                                }
                                function3.invoke(cpcMobileDefault, SavedCardModelKt.toCardPayment((SavedCardModel) mutableState2.getValue()), CardOperation.ADD);
                                // The confirm tracker starts only after handlePaymentOperation
                                // returns, so an exception from that call skips tracking.
                                CoroutineLauncher.launch(coroutineScope, null, null, new AddCardConfirmTracker(userDataPreference), 3);
                                break;
                            }
                        } else {
                            if (cpcMobileDefault == null) {
                                cpcMobileDefault = "YOUR_CPC_APP_ID";
                            }
                            // Editing builds the payment with toCpcPayment; every ADD uses
                            // toCardPayment.
                            function3.invoke(cpcMobileDefault, SavedCardModelKt.toCpcPayment((SavedCardModel) mutableState2.getValue()), CardOperation.EDIT);
                            CoroutineLauncher.launch(coroutineScope, null, null, new EditCardConfirmTracker(userDataPreference), 3);
                            break;
                        }
                        break;
                    // Mode 5 follows mode 3, with the premium upgrade checkout as the pop target
                    // and its own checkbox tracker.
                    case 5:
                        SavedCardModel savedCardModel3 = (SavedCardModel) mutableState2.getValue();
                        boolean isSaveCardToProfile3 = savedCardModel3.isSaveCardToProfile();
                        boolean isDefault3 = savedCardModel3.isDefault();
                        if (isSaveCardToProfile3 && ((SavedCardModel) mutableState2.getValue()).getId() == -1) {
                            CoroutineLauncher.launch(coroutineScope, null, null, new SpmCheckBoxClickTrackerThird(isDefault3), 3);
                            if (cpcMobileDefault == null) {
                                cpcMobileDefault = "YOUR_CPC_APP_ID";
                            }
                            function3.invoke(cpcMobileDefault, SavedCardModelKt.toCardPayment(savedCardModel3), CardOperation.ADD);
                            break;
                        } else if (!isSaveCardToProfile3 && ((SavedCardModel) mutableState2.getValue()).getId() == -1) {
                            // Route id of the premium upgrade checkout, derived from its
                            // serializer in the same way as the reschedule route.
                            int routeId = RouteSerializerKt.generateHashCode(ProfileDestination.PremiumUpgradeCheckoutScreen.Companion.serializer());
                            if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId, true, null) == null) {
                                StringBuilder builder = new StringBuilder("Destination with route ");
                                String message = RouteMessages.buildRouteMessage(ProfileDestination.PremiumUpgradeCheckoutScreen.class, builder, " cannot be found in navigation graph ", navController2);
                                throw new IllegalArgumentException(message.toString());
                            }
                            navController2.popBackStack(routeId, false, false);
                            NavBackStackEntry currentBackStackEntry2 = navController2.getCurrentBackStackEntry();
                            SavedStateHandle savedStateHandle2;
                            // ONE_TIME_CARD goes on the checkout entry made current by the pop.
                            if (currentBackStackEntry2 != null && (savedStateHandle2 = currentBackStackEntry2.getSavedStateHandle()) != null) {
                                savedStateHandle2.set("ONE_TIME_CARD", savedCardModel3);
                                break;
                            }
                        } else {
                            // The remaining save and id combinations only pop to the checkout.
                            int routeId = RouteSerializerKt.generateHashCode(ProfileDestination.PremiumUpgradeCheckoutScreen.Companion.serializer());
                            if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId, true, null) == null) {
                                StringBuilder builder = new StringBuilder("Destination with route ");
                                String message = RouteMessages.buildRouteMessage(ProfileDestination.PremiumUpgradeCheckoutScreen.class, builder, " cannot be found in navigation graph ", navController2);
                                throw new IllegalArgumentException(message.toString());
                            }
                            navController2.popBackStack(routeId, false, false);
                            break;
                        }
                        break;
                    // Mode 6 returns the card in an Intent under cardSelectionResult and finishes
                    // with code 1. There is no navigation here, yet NEW_CARD is still written to
                    // whichever entry is current.
                    case 6:
                        Object savedCardModel4 = mutableState2.getValue();
                        Context context = this.$context;
                        // The state value must be a SavedCardModel, or the cast throws before the
                        // host is finished.
                        Intent result = new Intent().putExtra("cardSelectionResult", (SavedCardModel) savedCardModel4);
                        NativeUiBridge.finishWithResult(context, result, 1);
                        break;
                    // Mode 7 always adds the card, preferring the mobile default over the literal,
                    // with no tracker and no navigation.
                    case 7:
                        if (cpcMobileDefault != null) {
                            str = cpcMobileDefault;
                        }
                        function3.invoke(str, SavedCardModelKt.toCardPayment((SavedCardModel) mutableState2.getValue()), CardOperation.ADD);
                        break;
                }
            } else {
                // Mode 1: the checkbox tracker runs only for cards saved to the profile. The pop
                // to the WelviNix checkout happens either way.
                SavedCardModel savedCardModel5 = (SavedCardModel) mutableState2.getValue();
                boolean isSaveCardToProfile4 = savedCardModel5.isSaveCardToProfile();
                boolean isDefault4 = savedCardModel5.isDefault();
                if (isSaveCardToProfile4) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SpmCheckBoxClickTracker(isDefault4), 3);
                }
                int routeId = RouteSerializerKt.generateHashCode(WelviNixDestination.WelviNixPaymentCheckoutUI.Companion.serializer());
                // The route has to exist in the current graph before the back stack is changed
                if (navController2.findDestinationComprehensive(navController2.getGraph(), routeId, true, null) == null) {
                    StringBuilder builder = new StringBuilder("Destination with route ");
                    String message = RouteMessages.buildRouteMessage(WelviNixDestination.WelviNixPaymentCheckoutUI.class, builder, " cannot be found in navigation graph ", navController2);
                    throw new IllegalArgumentException(message.toString());
                }
                // Pops everything above the checkout and keeps it, so it receives NEW_CARD.
                navController2.popBackStack(routeId, false, false);
            }
            // Reached by every mode once validation succeeds. The entry read here is whichever one
            // the branch above left on top, for example the reschedule screen in mode 3.
            NavBackStackEntry currentBackStackEntry3 = navController2.getCurrentBackStackEntry();
            SavedStateHandle savedStateHandle3;
            if (!(currentBackStackEntry3 == null || (savedStateHandle3 = currentBackStackEntry3.getSavedStateHandle()) == null)) {
                // Stores the card as read from the state at this point.
                savedStateHandle3.set("NEW_CARD", mutableState2.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
