/*
 * Five actions sit behind one no-argument callback, chosen by kind, with target and argument cast
 * to whatever that branch expects. Kind 0 calls refreshOnReturn, and kind 1 sets a status value.
 * Kind 2 flushes analytics and then opens tracking. Kind 3 turns a shipping-detail Resource into a
 * ShippingDetailState published on the home view model. Any other kind tracks a claims
 * attachment-preview dismissal and then runs a callback.
 */
package app.preferences.ui;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.shipmentdetails.model.ShipmentDetailResponse;
import com.galberio.mobile.android.tracking.home.shipmentdetails.model.ShipmentDetails;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.AnalyticsLogger;
import app.screen.compose.DataStateHolder;
import claims.ClaimsEvent;
import app.claims5.ClaimsTracker;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import app.sysator.DeliveryInstructionsViewModel;
import app.delivery4.PeltaTixScreens;
import app.account3.HomeViewModel;
import androidx.navigation.NavHostController;
import app.account.ResultState;
import shipment.detail.GetShippingDetailResponseData;
import shipment.detail.ShippingDetailState;
import shipmentstatus.ShipmentStatusSource;

public final class ShipmentDetailsActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    /**
     * The type depends on kind. For example, it is a NavHostController for kind 0, a String
     * tracking number for kind 2, and a Function0 for the default branch.
     */
    public final Object argument;

    public ShipmentDetailsActionLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PreferencesScreenKt2.refreshOnReturn((DeliveryInstructionsViewModel) this.target, (NavHostController) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((ShipmentStatusSource) this.target).setStatus(this.argument);
                return Unit.INSTANCE;
            case 2:
                NavHostController navController = (NavHostController) this.target;
                String trackingNumber = (String) this.argument;
                AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
                // flush is called only when a logger instance exists, and navigation happens
                // either way, so a missing logger does not stop the tracking screen from opening.
                if (analyticsLogger != null) {
                    analyticsLogger.flush();
                }
                PeltaTixScreens.navigateToTracking(navController, trackingNumber);
                return Unit.INSTANCE;
            case 3:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Resource it = (Resource) this.argument;
                DataStateHolder shippingDetailState = new ShippingDetailState(0);
                ShipmentDetailResponse detailResponse = ((GetShippingDetailResponseData) it.getData()).data;
                String str = null;
                ShipmentDetails response;
                List<Errors> errors;
                Errors firstError;
                // The message is the first error's message. Any null along the way leaves it null:
                // the response data, the inner response or the error list. An empty list also
                // leaves it null. For example, errors [E1, E2] yields E1's message.
                shippingDetailState.message = (detailResponse == null || (response = detailResponse.getResponse()) == null || (errors = response.getErrors()) == null || (firstError = CollectionsKt.firstOrNull(errors)) == null) ? null : firstError.getMessage();
                shippingDetailState.setState(((GetShippingDetailResponseData) it.getData()).getDataState());
                // The error chain is walked again to read the same first entry's code, so message
                // and errorCode describe the same error.
                ShipmentDetailResponse detailResponse2 = ((GetShippingDetailResponseData) it.getData()).data;
                if (detailResponse2 != null) {
                    ShipmentDetails response2 = detailResponse2.getResponse();
                    List<Errors> errors2;
                    Errors firstError2;
                    if (response2 != null && (errors2 = response2.getErrors()) != null && (firstError2 = CollectionsKt.firstOrNull(errors2)) != null) {
                        str = firstError2.getCode();
                    }
                }
                // errorCode stays null if any step is null or the error list is empty.
                shippingDetailState.errorCode = str;
                MutableState mutableState2 = homeViewModel.resultMutable;
                homeViewModel.resultFlow.getValue();
                // Observers of resultMutable receive a new ResultState wrapping the detail state
                // built above.
                mutableState2.setValue(new ResultState(shippingDetailState));
                return Unit.INSTANCE;
            default:
                UserDataPreference userDataPreference = (UserDataPreference) this.target;
                Function0 function0 = (Function0) this.argument;
                // The dismissal is tracked before the callback runs, so it is recorded even if the
                // callback throws.
                ClaimsTracker.trackClaimView(ClaimsEvent.ATTACHMENT_PREVIEW_DISMISS, userDataPreference);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
