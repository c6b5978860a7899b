/*
 * Callback with two modes picked by kind. Kind 0 records, in the current back-stack entry's saved
 * state, whether the form is adding (10) or not (11), then navigates to GoogleTypeAheadScreen with
 * the view model's requester name. Any other kind processes a payment store response and returns
 * it as a Resource.Error carrying GooglePayAuthData in the ERROR state.
 */
package app.addressbook2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;

import app.addressbook4.AddressEditViewModel;
import app.googlepay.GooglePayAuthData;
import app.payment2.PaymentAuthorizationHandler;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentErrorAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PaymentErrorAction(Object arg2, Object param2, Object param3, int param4) {
        this.kind = param4;
        this.first = arg2;
        this.second = param2;
        this.third = param3;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String mode = (String) this.first;
                NavController navController = (NavHostController) this.second;
                AddressEditViewModel addressEditViewModel = (AddressEditViewModel) this.third;
                // For example, mode "ADD" stores 10 and any other mode stores 11; a null mode
                // throws NullPointerException here.
                int flag = mode.equals("ADD") ? 10 : 11;
                NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("typeAheadFrom", flag);
                    }
                }
                // Navigation still runs when no entry or handle exists and the marker was skipped.
                navController.navigate(new Destination.GoogleTypeAheadScreen((String) addressEditViewModel.requesterNameFlow.getValue()));
                return Unit.INSTANCE;
            }
            default: {
                PaymentAuthorizationHandler paymentAuthorizationHandler = (PaymentAuthorizationHandler) this.first;
                Resource resource = (Resource) this.second;
                Resource errorResource = (Resource) this.third;
                // The store response is handed to the authorization handler first, before the
                // error Resource is built from it.
                PaymentAuthorizationHandler.handleStoreResponse(paymentAuthorizationHandler, (PaymentStoreResponse) resource.getData(), null, 2);
                DataStateHolder googlePayAuthData = new GooglePayAuthData((PaymentStoreResponse) resource.getData());
                googlePayAuthData.setDataState(DataState.ERROR);
                // The returned error takes its response code, message and error code from the
                // third payload, but its data from the second payload's response.
                Integer responseCode = errorResource.getResponseCode();
                String errorCode = errorResource.getErrorCode();
                String message = errorResource.getMessage();
                return new Resource.Error(responseCode, googlePayAuthData, message, errorCode);
            }
        }
    }
}
