/*
 * Builds and sends the completion event for an address submission. When invoked, it copies the
 * seven fields of the checkout Address into an event-collection Address and turns the resource's
 * response code into text. It then hands both, with the payment view model, to the companion's
 * sendCompletionEvent.
 */
package app.claims2;

import com.galberio.mobile.android.payment.checkout.data.model.Address;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSubmitAction implements Function0<Unit> {
    public final WelviNixPaymentViewModel viewModel;
    public final Resource $resource;
    public final Address $address;

    public AddressSubmitAction(WelviNixPaymentViewModel welviNixPaymentViewModel, Resource resource, Address address) {
        this.viewModel = welviNixPaymentViewModel;
        this.$resource = resource;
        this.$address = address;
    }

    @Override
    public final Unit invoke() {
        // The numeric response code travels as its string form; for example, 200 is sent as "200".
        String responseCode = String.valueOf(this.$resource.getResponseCode());
        Address address = this.$address;
        String addressLine1 = address.getAddressLine1();
        String addressLine2 = address.getAddressLine2();
        String addressLine3 = address.getAddressLine3();
        String city = address.getCity();
        String state = address.getState();
        String postalCode = address.getPostalCode();
        String countryCode = address.getCountryCode();
        // The event Address constructor takes its fields by position, so swapping two arguments
        // here would mislabel the event without any error.
        com.galberio.mobile.android.eventcollection.model.welvinix.Address eventAddress = new com.galberio.mobile.android.eventcollection.model.welvinix.Address(addressLine1,
                addressLine2, addressLine3, city, state, postalCode, countryCode);
        WelviNixPaymentViewModel.Companion.sendCompletionEvent(this.viewModel, responseCode, eventAddress);
        return Unit.INSTANCE;
    }
}
