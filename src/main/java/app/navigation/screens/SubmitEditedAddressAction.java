/*
 * Submits the address currently held in an AddAddressViewModel. It reads every field from the view
 * model's address state, wraps them with the captured isNew, id and label into an
 * add-customer-address call, and pairs that call with a fresh initial value built from the current
 * name and the captured original user state. Everything is read when invoke runs, not at
 * construction.
 */
package app.navigation.screens;

import addaddress.AddAddressInitialValue;
import addaddress.AddAddressUserState;
import address2.AddressData2;
import app.belnenia.AddAddressViewModel;
import app.enrollment.state.ApiCall;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitEditedAddressAction implements Function0 {
    public final AddAddressViewModel viewModel;
    /**
     * Passed unchanged into the address call after the ten address fields, along with id and
     * label.
     */
    public final boolean isNew;
    public final String id;
    public final String label;
    /**
     * Source of the email, auth, enrollment, tracking and location values carried over into the
     * new initial value.
     */
    public final AddAddressUserState original;

    public SubmitEditedAddressAction(AddAddressViewModel viewModel, boolean isNew, String id, String label, AddAddressUserState original) {
        this.viewModel = viewModel;
        this.isNew = isNew;
        this.id = id;
        this.label = label;
        this.original = original;
    }

    @Override
    public final Object invoke() {
        AddAddressViewModel viewModel = this.viewModel;
        String firstName = ((AddressData2) viewModel.addressState.getValue()).firstName;
        // Each field below is read through its own getValue call on this flow.
        MutableStateFlow addressFlow = viewModel.addressState;
        String lastName = ((AddressData2) addressFlow.getValue()).lastName;
        String streetAddress1 = ((AddressData2) addressFlow.getValue()).streetAddress1;
        String streetAddress2 = ((AddressData2) addressFlow.getValue()).streetAddress2;
        String streetAddress3 = ((AddressData2) addressFlow.getValue()).streetAddress3;
        String city = ((AddressData2) addressFlow.getValue()).city;
        String state = ((AddressData2) addressFlow.getValue()).state;
        String zipCode = ((AddressData2) addressFlow.getValue()).zipCode;
        String postCode = ((AddressData2) addressFlow.getValue()).postCode;
        String otherAddressInfo = ((AddressData2) addressFlow.getValue()).otherAddressInfo;
        boolean isNewValue = isNew;
        String idValue = id;
        String labelValue = label;
        // Argument order is the ten address fields in the order read above, then isNew, id and
        // label.
        ApiCall.AddCustomerAddressCall addressCall = new ApiCall.AddCustomerAddressCall(firstName, lastName, streetAddress1, streetAddress2, streetAddress3, city, state, zipCode, postCode, otherAddressInfo, isNewValue, idValue, labelValue);
        String addressFirstName = ((AddressData2) addressFlow.getValue()).firstName;
        String addressLastName = ((AddressData2) addressFlow.getValue()).lastName;
        AddAddressInitialValue initialValue = original.addAddressInitialValue;
        String email = initialValue.email;
        String fullName = initialValue.fullName;
        String auth = initialValue.auth;
        String enrollmentNo = initialValue.enrollmentNo;
        String trackingNumber = initialValue.trackingNumber;
        String selectedDeliveryLocation = initialValue.selectedDeliveryLocation;
        String addressComeFrom = initialValue.addressComeFrom;
        // The initial value takes the current name in place of the original one, keeps the
        // captured email, auth, enrollment, tracking and location fields, and fixes the remaining
        // slots to null and false.
        viewModel.handleEvent(addressCall, new AddAddressInitialValue(addressFirstName, addressLastName, email, fullName, auth, enrollmentNo, email, trackingNumber, selectedDeliveryLocation, null, addressComeFrom, false, null, null, null, 62480));
        return Unit.INSTANCE;
    }
}
