/*
 * Holds one of two deferred actions, and the stored kind chooses between them when it is invoked.
 * Kind 0 reads the fields as the payment view model, a resource and a deliver-to-another-address
 * request. It gathers the tracking number, zip code, user name, uuid and delivery address id, then
 * reports an other-address change with the new address. Any other kind reads the same fields as an
 * address search view model, a Context and a NavController, and hands them to handleCloseRequest.
 * The fields are typed only as Object, so if kind does not match the stored values, invoke fails
 * with a ClassCastException.
 */
package app.claims2;

import androidx.compose.runtime.State;

import androidx.navigation.NavController;

import app.address.search2.AddressSearchScreensKt;
import app.address.search3.AddressSearchViewModel;
import app.checkout3.PaymentState;
import app.checkout3.ResourceState;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.eventcollection.model.welvinix.Address;
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressInfo;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.NewDeliveryAddress;
import com.galberio.mobile.android.util.Resource;

import app.events.tracking.EventTrackingHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeliverToAddressAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the tracking event, any other value for the close
     * request.
     */
    public final int kind;
    /**
     * Holds a Resource for kind 0, or a Context for any other kind.
     */
    public final Object resource;
    /**
     * Holds a DeliverToAnotherAddressRequest for kind 0, or a NavController for any other kind.
     */
    public final Object request;
    public final ViewModel viewModel;

    public DeliverToAddressAction(ViewModel viewModel, Object resource, Object request, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.resource = resource;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WelviNixPaymentViewModel welviNixPaymentViewModel = (WelviNixPaymentViewModel) this.viewModel;
                Resource resource = (Resource) this.resource;
                DeliverToAnotherAddressRequest deliverToAnotherAddressRequest = (DeliverToAnotherAddressRequest) this.request;
                String trackingNumber = welviNixPaymentViewModel.getTrackingNumber();
                String zipCode = welviNixPaymentViewModel.getZipCode();
                State userDataState = welviNixPaymentViewModel.getUserDataState();
                // The user data state holds the signed-in user's stored data.
                UserDataPreference userDataPreference = (UserDataPreference) userDataState.getValue();
                // Starts as null and stays null unless both the new delivery address and its
                // address info are present, the same rule the other six address fields follow.
                String countryCode = null;
                // When the user data state holds null, the user name, and the uuid below, become
                // null instead of throwing.
                String userName = userDataPreference != null ? userDataPreference.getUserName() : null;
                UserDataPreference userDataPreference2 = (UserDataPreference) userDataState.getValue();
                String uuid = userDataPreference2 != null ? userDataPreference2.getUuid() : null;
                String deliveryAddressId = welviNixPaymentViewModel.getDeliveryAddressId();
                // The response code is sent as text, for example 404 becomes "404".
                String responseCode = String.valueOf(resource.getResponseCode());
                AddressInfo addressInfo;
                AddressInfo addressInfo2;
                AddressInfo addressInfo3;
                AddressInfo addressInfo4;
                AddressInfo addressInfo5;
                AddressInfo addressInfo6;
                AddressInfo addressInfo7;
                NewDeliveryAddress newDeliveryAddress = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                // Each address field repeats the same null-safe chain: a missing new delivery
                // address or missing address info gives null for that field. For example, a
                // request with no new address sends an event address of seven nulls.
                String addressLine1 = (newDeliveryAddress == null || (addressInfo = newDeliveryAddress.getAddressInfo()) == null) ? null : addressInfo.getAddressLine1();
                NewDeliveryAddress newDeliveryAddress2 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                String addressLine2 = (newDeliveryAddress2 == null || (addressInfo2 = newDeliveryAddress2.getAddressInfo()) == null) ? null : addressInfo2.getAddressLine2();
                NewDeliveryAddress newDeliveryAddress3 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                String addressLine3 = (newDeliveryAddress3 == null || (addressInfo3 = newDeliveryAddress3.getAddressInfo()) == null) ? null : addressInfo3.getAddressLine3();
                NewDeliveryAddress newDeliveryAddress4 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                String city = (newDeliveryAddress4 == null || (addressInfo4 = newDeliveryAddress4.getAddressInfo()) == null) ? null : addressInfo4.getCity();
                NewDeliveryAddress newDeliveryAddress5 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                String state = (newDeliveryAddress5 == null || (addressInfo5 = newDeliveryAddress5.getAddressInfo()) == null) ? null : addressInfo5.getState();
                NewDeliveryAddress newDeliveryAddress6 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                String postalCode = (newDeliveryAddress6 == null || (addressInfo6 = newDeliveryAddress6.getAddressInfo()) == null) ? null : addressInfo6.getPostalCode();
                NewDeliveryAddress newDeliveryAddress7 = deliverToAnotherAddressRequest.getNewDeliveryAddress();
                if (newDeliveryAddress7 != null && (addressInfo7 = newDeliveryAddress7.getAddressInfo()) != null) {
                    countryCode = addressInfo7.getCountryCode();
                }
                // Records a fixed "WelviNix_Complete" event together with the response code
                // and the new address as an other address.
                EventTrackingHelperKt.trackOtherAddressChange(trackingNumber, zipCode, userName, deliveryAddressId, "WelviNix_Complete", responseCode, new OtherAddress(new Address(addressLine1, addressLine2, addressLine3, city, state, postalCode, countryCode)), uuid);
                return Unit.INSTANCE;
            default:
                // The same three fields are read as an AddressSearchViewModel, a Context and a
                // NavController, so the caller must have built this action with those values for a
                // nonzero kind.
                AddressSearchScreensKt.handleCloseRequest((AddressSearchViewModel) this.viewModel, (Context) this.resource, (NavController) this.request);
                return Unit.INSTANCE;
        }
    }
}
