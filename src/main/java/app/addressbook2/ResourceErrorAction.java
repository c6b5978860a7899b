/*
 * Two unrelated no-argument actions share this class through kind. Kind 0 opens the address form
 * in "ADD" mode, first tracking an add-address click when the origin string is "fromUserMenu". Any
 * other kind copies a Resource's error code and message into a new ShipRateServiceState. It stores
 * that state in the ShipToViewModel's suggestionsState and then hands it to the
 * RateResponseHandler.
 */
package app.addressbook2;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.addressbook.ui.ProfileUiState;
import app.shipping.ui.ShipToViewModel;
import app.shipping.address.RateResponseHandler;
import app.shipservice.ShipRateServiceState;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

public final class ResourceErrorAction implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object resource;
    public final Object target;

    /**
     * Slots are read per kind: target is a String or a ShipToViewModel, resource a ProfileUiState
     * or a Resource, callback a NavController or a RateResponseHandler.
     */
    public ResourceErrorAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.resource = obj2;
        this.callback = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.callback;
        switch (i) {
            case 0:
                String str = (String) obj;
                ProfileUiState profileUiState = (ProfileUiState) this.resource;
                NavController navController = (NavController) obj2;
                // equals is called on the target, so a null origin string throws; any origin other
                // than "fromUserMenu" skips tracking but still opens the form.
                if (str.equals("fromUserMenu")) {
                    AddressBookScreenKt.trackAddAddressClick(profileUiState);
                }
                // No address is passed because the form opens for a new entry.
                AddressBookScreenKt.openAddressForm(navController, "ADD", null, profileUiState, false, 52);
                return Unit.INSTANCE;
            default:
                ShipToViewModel shipToViewModel = (ShipToViewModel) obj;
                Resource resource = (Resource) this.resource;
                RateResponseHandler rateResponseHandler = (RateResponseHandler) obj2;
                String errorCode = resource.getErrorCode();
                String message = resource.getMessage();
                MutableState mutableState = shipToViewModel.suggestionsState;
                // The new state has false and null first, then the message and the code; for
                // example, message "m" and code "X" give (false, null, "m", "X").
                mutableState.setValue(new ShipRateServiceState(false, null, message, errorCode));
                // The handler receives the value read back from suggestionsState, which is the
                // state set just above.
                rateResponseHandler.invoke(mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
